package ads.mediation;

import h1.B0_2;

/**
 * Provides a video controller.
 */
public
interface VideoControllerProvider {

  /**
   * @return a video controller object from VideoControllerProvider.
   */
  B0_2 getVideoController();
}
