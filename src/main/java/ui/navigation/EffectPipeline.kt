package ui.navigation

/**
 * State a screen keeps beside its views: saved when its view goes away, restored when a new view
 * is bound.
 */
fun interface EffectPipeline {
    fun saveState()

    fun restoreState() = Unit
}
