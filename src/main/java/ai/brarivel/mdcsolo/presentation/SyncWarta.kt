package ai.brarivel.mdcsolo.presentation

import ai.brarivel.mdcsolo.core.data.warta.WartaSyncRepository

/**
 * Runs one warta repository sync; any thrown Exception ends here instead of reaching the caller.
 */
suspend fun syncWarta(syncRepository: WartaSyncRepository) {
    // Kegagalan sinkronisasi diabaikan.
    try {
        syncRepository.sync()
    } catch (e: Exception) {
    }
}
