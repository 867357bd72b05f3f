package app.cysavia

/**
 * kind 0 also suppresses the prompt without an extending session; any other kind looks only at the
 * dismissed flag.
 */
class DismissalMapper(private val params: DismissalParams, private val type: CourseFormat, private val kind : Int) : (Boolean) -> Any
{
	override fun invoke(dismissed: Boolean): Any
	{
		return when(kind)
		{
			0 -> when
			{
				//No prompt once dismissed or without an extending session
				dismissed || !params.extendingSessionAvailable -> ListAdapter
				//Prompt
				else -> ShowPromptEvent(params.courseId, type)
			}
			else -> if(dismissed) ListAdapter else ShowPromptEvent(params.courseId, type)
		}
	}
}
