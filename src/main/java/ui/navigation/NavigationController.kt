package ui.navigation

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import com.galratec.main.nav.ControllerHostLayout

/**
 * The activity's root host. It also is the toolbar's [NavigationBar]: the toolbar shows the
 * current screen's title, and its navigation button runs [navClick].
 */
class NavigationController(host: ControllerHostLayout, private val toolbar: Toolbar, navClick: () -> Any?) :
    ContainerHost(host), NavigationBar {
    private var backVisible = true

    init {
        toolbar.setNavigationOnClickListener(ClickHandler(0, navClick))
    }

    fun setRoot(node: Destination<*, *, *>) = show(node)

    override fun onShown(node: Destination<*, *, *>) {
        toolbar.title = node.title
        setBackVisible(true)
        node.getScreen().configureNav(this)
    }

    override fun setBackVisible(visible: Boolean) {
        backVisible = visible
        val context = toolbar.context
        val screen = current?.getScreen()
        toolbar.navigationIcon = if (visible && screen != null) {
            AppCompatResources.getDrawable(context, screen.getNavIcon())
        } else {
            DrawerArrowDrawable(context)
        }
    }

    /** A shown back icon acts as the back key for the screen. Returns true when it was handled. */
    fun handleNavButton(): Boolean = backVisible && current?.getScreen()?.onBackPressed() == true
}
