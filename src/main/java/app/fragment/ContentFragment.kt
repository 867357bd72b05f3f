/*
 * Holds eleven lists of content items, one per category such as daily audios, packs, courses and
 * tags, and defines equality, hashing and a printed form over all of them. Two instances are equal
 * only when every pair of lists is equal, which for Kotlin lists means the same length and equal
 * elements in the same order. The hash folds each list's hash in declaration order, so reordering
 * the properties changes hash values.
 */
package app.fragment

public data class ContentFragment(
  public val dailyAudios: List<DailyAudio>,
  public val dailies: List<Daily>,
  public val moments: List<Moment>,
  public val packs: List<PackData>,
  public val courses: List<Course>,
  public val programs: List<ProgramWrapper>,
  public val persons: List<PersonData>,
  public val quotes: List<QuoteWrapper>,
  public val playlists: List<Playlist>,
  public val collections: List<CollectionRef>,
  public val tags: List<Tag>,
) {
  /**
   * Compares the lists one at a time in declaration order and returns false at the first mismatch.
   * A new property has to be added here, in `hashCode` and in `toString` to keep the three
   * consistent.
   */
  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other == null -> false
    other !is ContentFragment -> false
    this.dailyAudios != other.dailyAudios -> false
    this.dailies != other.dailies -> false
    this.moments != other.moments -> false
    this.packs != other.packs -> false
    this.courses != other.courses -> false
    this.programs != other.programs -> false
    this.persons != other.persons -> false
    this.quotes != other.quotes -> false
    this.playlists != other.playlists -> false
    this.collections != other.collections -> false
    this.tags != other.tags -> false
    else -> true
  }

  /**
   * With two lists hashing to h1 and h2, the result is 31*h1 + h2. Each further list multiplies
   * the running value by 31 before adding its own hash, and Int overflow simply wraps around.
   */
  public override fun hashCode(): Int {
    var result_1 = dailyAudios.hashCode()
    result_1 = 31 * result_1 + dailies.hashCode()
    result_1 = 31 * result_1 + moments.hashCode()
    result_1 = 31 * result_1 + packs.hashCode()
    result_1 = 31 * result_1 + courses.hashCode()
    result_1 = 31 * result_1 + programs.hashCode()
    result_1 = 31 * result_1 + persons.hashCode()
    result_1 = 31 * result_1 + quotes.hashCode()
    result_1 = 31 * result_1 + playlists.hashCode()
    result_1 = 31 * result_1 + collections.hashCode()
    result_1 = 31 * result_1 + tags.hashCode()
    return result_1
  }

  /**
   * `dailyAudios` is printed under the label `daily_audios`; the other lists print under their
   * property names.
   */
  public override fun toString(): String =
      "ContentFragment(daily_audios=$dailyAudios, dailies=$dailies, moments=$moments, " +
      "packs=$packs, courses=$courses, programs=$programs, persons=$persons, quotes=$quotes, " +
      "playlists=$playlists, collections=$collections, tags=$tags)"
}
