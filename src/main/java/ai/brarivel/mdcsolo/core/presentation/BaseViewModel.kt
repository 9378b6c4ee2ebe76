package ai.brarivel.mdcsolo.core.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Base for view models whose actions may throw: the message of whatever a safeLaunch block throws
 * lands in error, where the screen shows it until clearError.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Null means nothing is shown, and a later failure overwrites the earlier message.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * The returned Job lets callers cancel or join the work.
     */
    protected fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                // Exceptions without a message still show this fixed Indonesian text rather than
                // nothing.
                _error.value = e.message ?: "Terjadi kesalahan"
            }
        }

    fun clearError() { _error.value = null }
}
