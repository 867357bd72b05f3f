package usercontent

import coroutines.CoroutineScope
import app.graphql.HidePrileRaMutation
import app.graphql.RemovePrileRaMutation

// Kind 0 sends the remove mutation for the pointer, any other kind the hide mutation.
class ContentPointerFetchCoroutine(val repository: UserContentRepository, val argument: String, val kind: Int) :
    suspend (CoroutineScope) -> Unit
{
    // Each run sends a single mutation for the pointer id in argument and never reads scope.
    override suspend fun invoke(scope: CoroutineScope)
    {
        when (this.kind)
        {
            0 ->
            {
                this.repository.execute(RemovePrileRaMutation(this.argument))
            }

            else ->
            {
                this.repository.execute(HidePrileRaMutation(this.argument))
            }
        }
    }
}
