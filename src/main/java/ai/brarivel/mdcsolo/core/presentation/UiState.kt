package ai.brarivel.mdcsolo.core.presentation

/**
 * State of a screen's data: still loading, loaded, or failed with a message.
 */
sealed class UiState<out T> {
    /**
     * Nothing as the type lets Loading and Error stand in for a UiState of any T.
     */
    data object Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
