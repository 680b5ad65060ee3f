package host;

/**
 * What an ActionBase binds itself to in attach. Nothing in the app implements it yet.
 */
public interface ActionHost {
}
