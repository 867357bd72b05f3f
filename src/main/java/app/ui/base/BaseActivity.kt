package app.ui.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import org.quasania.android.R

/**
 * Base of the app's activities. When [shouldHandleBack] is true, a back press goes back in the tab
 * bar's navigation graph and closes the activity once that graph cannot go back.
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun shouldHandleBack(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldHandleBack()) {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navHost = supportFragmentManager.findFragmentById(R.id.nav_tabbar_container) as? NavHostFragment
                    if (navHost == null || !navHost.navController.popBackStack()) {
                        finish()
                    }
                }
            })
        }
    }
}
