package app.context

/**
 * A named marker value, compared by identity; it prints as <name>.
 */
class NoThreadElementsMarker(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
