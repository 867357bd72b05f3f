/*
 * Every requested ViewModel is built by mapping its KClass through d_2.J and passing the result to
 * f_2.z. The creation extras are ignored.
 */
package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.extras.CreationExtras
import com.bumptech.glide.f_2
import dy.KClass
import app.ui.compose9.d_2

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val type = d_2.J(modelClass)
        return f_2.z(type)
    }
}
