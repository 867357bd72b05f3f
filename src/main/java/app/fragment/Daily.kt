/*
 * Pairs a type name string with its DailyFragment content, with no logic of its own.
 */
package app.fragment

public data class Daily(
  public val __typename: String,
  public val dailyFragment: DailyFragment,
)
