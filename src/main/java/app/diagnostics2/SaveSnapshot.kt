/*
 * Carries one DiagnosticsSnapshot as a GetIntroPackUseCase subtype.
 */
package app.diagnostics2

data class SaveSnapshot(
        @JvmField val snapshot: DiagnosticsSnapshot) : GetIntroPackUseCase()
