/*
 * Reads every row of the user table into a list of UserEntity objects through one prepared
 * statement. The loader is a function from an open SQLiteConnection to that list. It prepares the
 * query, finds each column's position by name once, then steps through the rows and converts each
 * column into the Kotlin type of the matching constructor argument. Nullable columns are tested
 * with isNull before they are read, integer flags become Booleans, and Long columns that map to
 * Instant values pass through InstantConverter. The statement is closed on every exit path,
 * including when a row fails to convert.
 */
package app.cache.query

import converter.InstantConverter
import app.entity.UserEntity
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dao.UserDao_Impl
import kotlinx.datetime.Instant

/**
 * Implementing Function1 lets an instance be passed wherever a (SQLiteConnection) ->
 * List<UserEntity> function is expected. Each call to invoke prepares its own statement and builds
 * a new list, so no row data carries over from one call to the next.
 */
class UserLoader(private val store: UserDao_Impl) : Function1<SQLiteConnection, List<UserEntity>> {
  /**
   * The caller owns the connection and must pass one that is already open. The result is an empty
   * list when the table has no rows.
   */
  public override fun invoke(_connection: SQLiteConnection): List<UserEntity> {
    // SELECT * returns columns in the table's declared order, which is why their positions are
    // looked up by name below rather than assumed.
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM user")
    // Everything that touches _stmt sits inside this try, including building the result list, so
    // no path can leave the statement open.
    try {
      // getColumnIndexOrThrow fails at once if the result has no column with this name. A renamed
      // or dropped column therefore shows up here, before any row is read, rather than as a wrong
      // value later. Each index is resolved once and reused for every row.
      val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfToken: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "token")
      val _columnIndexOfEmail: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfFirstName: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfFullName: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "fullName")
      val _columnIndexOfCity: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "city")
      val _columnIndexOfAvatarUrl: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "avatarUrl")
      val _columnIndexOfIsSubscribed: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isSubscribed")
      val _columnIndexOfSubscriptionStartTime: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "subscriptionStartTime")
      val _columnIndexOfSubscriptionExpiresAt: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "subscriptionExpiresAt")
      val _columnIndexOfSubscriptionSource: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "subscriptionSource")
      val _columnIndexOfJoinedAt: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "joinedAt")
      val _columnIndexOfDailyDurationType: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "dailyDurationType")
      val _columnIndexOfIsTrialRedeemed: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isTrialRedeemed")
      val _columnIndexOfIsTrialSubscription: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isTrialSubscription")
      val _columnIndexOfCaldeLixCompletedCount: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "caldeLixCompletedCount")
      val _columnIndexOfTotalDurationSeconds: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "totalDurationSeconds")
      val _columnIndexOfMindfulDays: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "mindfulDays")
      val _columnIndexOfTotalSessions: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "totalSessions")
      val _columnIndexOfTotalMeditatedSeconds: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "totalMeditatedSeconds")
      val _columnIndexOfUuid: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfSettings: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "settings")
      val _columnIndexOfIsNewAccount: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isNewAccount")
      val _columnIndexOfIsMomentsActive: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isMomentsActive")
      val _columnIndexOfMomentsStartTime: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "momentsStartTime")
      val _columnIndexOfMomentsEndTime: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "momentsEndTime")
      val _columnIndexOfIsQuoteActive: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isQuoteActive")
      val _columnIndexOfQuoteStartTime: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "quoteStartTime")
      val _columnIndexOfQuoteEndTime: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "quoteEndTime")
      val _columnIndexOfIsMomentSet: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isMomentSet")
      val _columnIndexOfIsEligibleForSharing: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isEligibleForSharing")
      val _columnIndexOfIsJourneyEnabled: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isJourneyEnabled")
      val _columnIndexOfIsJourneyActive: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isJourneyActive")
      val _columnIndexOfRole: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "role")
      val _columnIndexOfEmailNotificationSettings: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "emailNotificationSettings")
      val _columnIndexOfAvatarId: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "avatarId")
      val _columnIndexOfSubscriptionType: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "subscriptionType")
      val _columnIndexOfShareCode: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "shareCode")
      val _columnIndexOfSubscriptionPrice: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "subscriptionPrice")
      val _columnIndexOfSubscriptionCurrency: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "subscriptionCurrency")
      val _columnIndexOfSubscriptionRenewIntent: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "subscriptionRenewIntent")
      val _columnIndexOfSubscriptionExternalPlanId: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "subscriptionExternalPlanId")
      val _columnIndexOfIsCommunityAccessAvailable: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "isCommunityAccessAvailable")
      val _columnIndexOfUsername: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "username")
      val _columnIndexOfBirthdayCode: Int =
          androidx.room.util.getColumnIndexOrThrow(_stmt, "birthdayCode")
      // Rows are appended in the order step() yields them. The query has no ORDER BY, so callers
      // should not rely on any particular order.
      val _result: MutableList<UserEntity> = ArrayList<UserEntity>()
      // step() moves to the next row and returns false once the rows run out. For an empty table
      // the loop body never runs.
      while (_stmt.step()) {
        val _item: UserEntity
        val _tmpId: String
        // Non-null String columns such as id, token and email are read with getText and no isNull
        // check, so each of these columns must hold a value in every row.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpToken: String
        _tmpToken = _stmt.getText(_columnIndexOfToken)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpFirstName: String
        _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
        val _tmpLastName: String
        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
        val _tmpFullName: String
        _tmpFullName = _stmt.getText(_columnIndexOfFullName)
        // Nullable columns all follow one pattern: isNull chooses between null and a typed read,
        // so a SQL NULL becomes a Kotlin null instead of being read as text.
        val _tmpCity: String?
        if (_stmt.isNull(_columnIndexOfCity)) {
          _tmpCity = null
        } else {
          _tmpCity = _stmt.getText(_columnIndexOfCity)
        }
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        // Booleans are stored as integers, and any nonzero value counts as true: 1 gives true, 0
        // gives false, and 2 also gives true. The Long is narrowed with toInt() before the test,
        // so a stored 4294967296 narrows to 0 and reads as false.
        val _tmpIsSubscribed: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSubscribed).toInt()
        _tmpIsSubscribed = _tmp != 0
        // The column is read as a nullable Long and handed to InstantConverter. Its result, null
        // or not, goes straight into the entity, so a missing start time is allowed here.
        val _tmpSubscriptionStartTime: Instant?
        val _tmpSubscriptionStartTime_1: Long?
        if (_stmt.isNull(_columnIndexOfSubscriptionStartTime)) {
          _tmpSubscriptionStartTime_1 = null
        } else {
          _tmpSubscriptionStartTime_1 = _stmt.getLong(_columnIndexOfSubscriptionStartTime)
        }
        _tmpSubscriptionStartTime = InstantConverter.toInstant(_tmpSubscriptionStartTime_1)
        val _tmpSubscriptionExpiresAt: Instant?
        val _tmpSubscriptionExpiresAt_1: Long?
        if (_stmt.isNull(_columnIndexOfSubscriptionExpiresAt)) {
          _tmpSubscriptionExpiresAt_1 = null
        } else {
          _tmpSubscriptionExpiresAt_1 = _stmt.getLong(_columnIndexOfSubscriptionExpiresAt)
        }
        _tmpSubscriptionExpiresAt =
            InstantConverter.toInstant(_tmpSubscriptionExpiresAt_1)
        val _tmpSubscriptionSource: String?
        if (_stmt.isNull(_columnIndexOfSubscriptionSource)) {
          _tmpSubscriptionSource = null
        } else {
          _tmpSubscriptionSource = _stmt.getText(_columnIndexOfSubscriptionSource)
        }
        // joinedAt is required. Its Long goes through the same converter, and if the converted
        // value is null the row is rejected below.
        val _tmpJoinedAt: Instant
        val _tmpJoinedAt_1: Long?
        if (_stmt.isNull(_columnIndexOfJoinedAt)) {
          _tmpJoinedAt_1 = null
        } else {
          _tmpJoinedAt_1 = _stmt.getLong(_columnIndexOfJoinedAt)
        }
        val _tmpJoinedAt_2: Instant? = InstantConverter.toInstant(_tmpJoinedAt_1)
        // error throws IllegalStateException, which ends the whole load. Rows already collected
        // are discarded, and the finally block still closes the statement.
        if (_tmpJoinedAt_2 == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        } else {
          _tmpJoinedAt = _tmpJoinedAt_2
        }
        val _tmpDailyDurationType: Int
        // Integer columns are read as 64-bit values and narrowed to Int, which keeps only the low
        // 32 bits, so a stored 2147483648 comes back as -2147483648. The same narrowing applies to
        // the count and seconds columns below.
        _tmpDailyDurationType = _stmt.getLong(_columnIndexOfDailyDurationType).toInt()
        val _tmpIsTrialRedeemed: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsTrialRedeemed).toInt()
        _tmpIsTrialRedeemed = _tmp_1 != 0
        val _tmpIsTrialSubscription: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsTrialSubscription).toInt()
        _tmpIsTrialSubscription = _tmp_2 != 0
        val _tmpCaldeLixCompletedCount: Int
        _tmpCaldeLixCompletedCount = _stmt.getLong(_columnIndexOfCaldeLixCompletedCount).toInt()
        val _tmpTotalDurationSeconds: Int
        _tmpTotalDurationSeconds = _stmt.getLong(_columnIndexOfTotalDurationSeconds).toInt()
        val _tmpMindfulDays: Int
        _tmpMindfulDays = _stmt.getLong(_columnIndexOfMindfulDays).toInt()
        val _tmpTotalSessions: Int
        _tmpTotalSessions = _stmt.getLong(_columnIndexOfTotalSessions).toInt()
        val _tmpTotalMeditatedSeconds: Int
        _tmpTotalMeditatedSeconds = _stmt.getLong(_columnIndexOfTotalMeditatedSeconds).toInt()
        // uuid is read as plain text, with no parsing or format check here.
        val _tmpUuid: String
        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        val _tmpSettings: String?
        if (_stmt.isNull(_columnIndexOfSettings)) {
          _tmpSettings = null
        } else {
          _tmpSettings = _stmt.getText(_columnIndexOfSettings)
        }
        val _tmpIsNewAccount: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsNewAccount).toInt()
        _tmpIsNewAccount = _tmp_3 != 0
        val _tmpIsMomentsActive: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsMomentsActive).toInt()
        _tmpIsMomentsActive = _tmp_4 != 0
        // The moments and quote start and end times are kept as raw, non-null strings, unlike the
        // Instant-typed subscription times above.
        val _tmpMomentsStartTime: String
        _tmpMomentsStartTime = _stmt.getText(_columnIndexOfMomentsStartTime)
        val _tmpMomentsEndTime: String
        _tmpMomentsEndTime = _stmt.getText(_columnIndexOfMomentsEndTime)
        val _tmpIsQuoteActive: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsQuoteActive).toInt()
        _tmpIsQuoteActive = _tmp_5 != 0
        val _tmpQuoteStartTime: String
        _tmpQuoteStartTime = _stmt.getText(_columnIndexOfQuoteStartTime)
        val _tmpQuoteEndTime: String
        _tmpQuoteEndTime = _stmt.getText(_columnIndexOfQuoteEndTime)
        val _tmpIsMomentSet: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsMomentSet).toInt()
        _tmpIsMomentSet = _tmp_6 != 0
        val _tmpIsEligibleForSharing: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsEligibleForSharing).toInt()
        _tmpIsEligibleForSharing = _tmp_7 != 0
        val _tmpIsJourneyEnabled: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsJourneyEnabled).toInt()
        _tmpIsJourneyEnabled = _tmp_8 != 0
        val _tmpIsJourneyActive: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfIsJourneyActive).toInt()
        _tmpIsJourneyActive = _tmp_9 != 0
        val _tmpRole: String
        _tmpRole = _stmt.getText(_columnIndexOfRole)
        val _tmpEmailNotificationSettings: String?
        if (_stmt.isNull(_columnIndexOfEmailNotificationSettings)) {
          _tmpEmailNotificationSettings = null
        } else {
          _tmpEmailNotificationSettings = _stmt.getText(_columnIndexOfEmailNotificationSettings)
        }
        val _tmpAvatarId: String?
        if (_stmt.isNull(_columnIndexOfAvatarId)) {
          _tmpAvatarId = null
        } else {
          _tmpAvatarId = _stmt.getText(_columnIndexOfAvatarId)
        }
        val _tmpSubscriptionType: String
        _tmpSubscriptionType = _stmt.getText(_columnIndexOfSubscriptionType)
        val _tmpShareCode: String
        _tmpShareCode = _stmt.getText(_columnIndexOfShareCode)
        // The price is read as a double and narrowed to Float, which keeps about seven significant
        // digits, so 19.99 becomes the nearest Float to 19.99. A NULL price stays null rather than
        // becoming 0.
        val _tmpSubscriptionPrice: Float?
        if (_stmt.isNull(_columnIndexOfSubscriptionPrice)) {
          _tmpSubscriptionPrice = null
        } else {
          _tmpSubscriptionPrice = _stmt.getDouble(_columnIndexOfSubscriptionPrice).toFloat()
        }
        val _tmpSubscriptionCurrency: String?
        if (_stmt.isNull(_columnIndexOfSubscriptionCurrency)) {
          _tmpSubscriptionCurrency = null
        } else {
          _tmpSubscriptionCurrency = _stmt.getText(_columnIndexOfSubscriptionCurrency)
        }
        val _tmpSubscriptionRenewIntent: String?
        if (_stmt.isNull(_columnIndexOfSubscriptionRenewIntent)) {
          _tmpSubscriptionRenewIntent = null
        } else {
          _tmpSubscriptionRenewIntent = _stmt.getText(_columnIndexOfSubscriptionRenewIntent)
        }
        val _tmpSubscriptionExternalPlanId: String?
        if (_stmt.isNull(_columnIndexOfSubscriptionExternalPlanId)) {
          _tmpSubscriptionExternalPlanId = null
        } else {
          _tmpSubscriptionExternalPlanId = _stmt.getText(_columnIndexOfSubscriptionExternalPlanId)
        }
        val _tmpIsCommunityAccessAvailable: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsCommunityAccessAvailable).toInt()
        _tmpIsCommunityAccessAvailable = _tmp_10 != 0
        val _tmpUsername: String?
        if (_stmt.isNull(_columnIndexOfUsername)) {
          _tmpUsername = null
        } else {
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
        }
        val _tmpBirthdayCode: String?
        if (_stmt.isNull(_columnIndexOfBirthdayCode)) {
          _tmpBirthdayCode = null
        } else {
          _tmpBirthdayCode = _stmt.getText(_columnIndexOfBirthdayCode)
        }
        // Arguments are passed by position, so their order must match the UserEntity constructor
        // exactly. There are 46 of them and many are Strings, so swapping two text values would
        // still compile and silently put data into the wrong property.
        _item =
            UserEntity(_tmpId,_tmpToken,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpFullName,_tmpCity,_tmpAvatarUrl,_tmpIsSubscribed,_tmpSubscriptionStartTime,_tmpSubscriptionExpiresAt,_tmpSubscriptionSource,_tmpJoinedAt,_tmpDailyDurationType,_tmpIsTrialRedeemed,_tmpIsTrialSubscription,_tmpCaldeLixCompletedCount,_tmpTotalDurationSeconds,_tmpMindfulDays,_tmpTotalSessions,_tmpTotalMeditatedSeconds,_tmpUuid,_tmpSettings,_tmpIsNewAccount,_tmpIsMomentsActive,_tmpMomentsStartTime,_tmpMomentsEndTime,_tmpIsQuoteActive,_tmpQuoteStartTime,_tmpQuoteEndTime,_tmpIsMomentSet,_tmpIsEligibleForSharing,_tmpIsJourneyEnabled,_tmpIsJourneyActive,_tmpRole,_tmpEmailNotificationSettings,_tmpAvatarId,_tmpSubscriptionType,_tmpShareCode,_tmpSubscriptionPrice,_tmpSubscriptionCurrency,_tmpSubscriptionRenewIntent,_tmpSubscriptionExternalPlanId,_tmpIsCommunityAccessAvailable,_tmpUsername,_tmpBirthdayCode)
        _result.add(_item)
      }
      // The caller receives the ArrayList built here. The finally block has closed the statement
      // by the time the call returns.
      return _result
    } finally {
      // This runs after the return value is computed or after an exception is thrown, so the
      // statement is released on both a normal load and a failed one. The connection itself is
      // left open for the caller.
      _stmt.close()
    }
  }
}
