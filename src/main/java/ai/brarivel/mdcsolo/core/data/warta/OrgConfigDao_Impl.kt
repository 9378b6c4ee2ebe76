/*
 * Keeps one organisation configuration record in the `org_config` table through Room. Writes go
 * through upsert. The entity's 33 properties are bound by position into a plain INSERT, and Room's
 * EntityUpsertAdapter runs the UPDATE keyed on `id` instead when that insert hits a
 * unique-constraint conflict. Reads go through observe, which wraps a query for the row whose id
 * is 'current' in a Flow. That Flow runs the query again whenever Room reports `org_config` as
 * changed. It maps the columns back into an OrgConfigEntity, or emits null when no such row
 * exists. The column lists, the bind positions and the column reads must all agree on names, order
 * and nullability.
 */
package ai.brarivel.mdcsolo.core.data.warta

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint", "detekt", "FormatStringAnnotationCheck", "ParameterWrapping", "RedundantNullableReturnType", "RemoveEmptyClassBody")
public class OrgConfigDao_Impl(
  __db: RoomDatabase,
) : OrgConfigDao {
  /**
   * The database that both methods run against. performSuspending takes it to get a write
   * connection and transaction. createFlow takes it to get read connections and to register
   * invalidation tracking for the `org_config` table.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call. It pairs an insert adapter with an update
   * adapter, so the fallback update binds the same entity that the failed insert bound.
   */
  private val __upsertAdapterOfOrgConfigEntity: EntityUpsertAdapter<OrgConfigEntity>
  init {
    this.__db = __db
    // The first adapter makes the insert attempt. The second runs only when that attempt
    // conflicts, so both must bind the same properties in the same positions.
    this.__upsertAdapterOfOrgConfigEntity = EntityUpsertAdapter<OrgConfigEntity>(object : EntityInsertAdapter<OrgConfigEntity>() {
      // The 33 names and 33 placeholders must line up one-to-one with the bind positions below.
      // Adding a column to the entity means changing this list, the placeholder count, both bind
      // methods and the reads in observe. There is no OR REPLACE here, so a duplicate key raises
      // the conflict that makes the upsert adapter switch to the update.
      protected override fun createQuery(): String = "INSERT INTO `org_config` (`id`,`org_id`,`church_name`,`greeting_text`,`tagline`,`denomination`,`splash_image_url`,`onboarding_1_url`,`onboarding_2_url`,`onboarding_3_url`,`onboarding_data`,`logo_url`,`app_icon`,`cover_url`,`onboarding_bg_url`,`brand_color`,`address`,`phone`,`email`,`website`,`whatsapp`,`bank_accounts`,`qris_url`,`hero_image_url`,`youtube_channel_id`,`leadership_data`,`member_count`,`terminology_json`,`schema_version`,`data_version`,`latest_apk_version`,`latest_apk_url`,`synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions are 1-based SQLite parameter indices. id, orgId and churchName are bound
      // straight as text because the entity declares them non-null. Every nullable String goes
      // through a null check, because bindText takes only a non-null String.
      protected override fun bind(statement: SQLiteStatement, entity: OrgConfigEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.orgId)
        statement.bindText(3, entity.churchName)
        // Copying the property into a local lets the compiler treat it as non-null in the else
        // branch. That holds because the check and the bind read one stable value rather than the
        // property twice.
        val _tmpGreetingText: String? = entity.greetingText
        if (_tmpGreetingText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGreetingText)
        }
        val _tmpTagline: String? = entity.tagline
        if (_tmpTagline == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTagline)
        }
        val _tmpDenomination: String? = entity.denomination
        if (_tmpDenomination == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDenomination)
        }
        val _tmpSplashImageUrl: String? = entity.splashImageUrl
        if (_tmpSplashImageUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSplashImageUrl)
        }
        val _tmpOnboarding1Url: String? = entity.onboarding1Url
        if (_tmpOnboarding1Url == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOnboarding1Url)
        }
        val _tmpOnboarding2Url: String? = entity.onboarding2Url
        if (_tmpOnboarding2Url == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpOnboarding2Url)
        }
        val _tmpOnboarding3Url: String? = entity.onboarding3Url
        if (_tmpOnboarding3Url == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpOnboarding3Url)
        }
        val _tmpOnboardingData: String? = entity.onboardingData
        if (_tmpOnboardingData == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpOnboardingData)
        }
        val _tmpLogoUrl: String? = entity.logoUrl
        if (_tmpLogoUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLogoUrl)
        }
        val _tmpAppIcon: String? = entity.appIcon
        if (_tmpAppIcon == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAppIcon)
        }
        val _tmpCoverUrl: String? = entity.coverUrl
        if (_tmpCoverUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCoverUrl)
        }
        val _tmpOnboardingBgUrl: String? = entity.onboardingBgUrl
        if (_tmpOnboardingBgUrl == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpOnboardingBgUrl)
        }
        val _tmpBrandColor: String? = entity.brandColor
        if (_tmpBrandColor == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpBrandColor)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpAddress)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpEmail)
        }
        val _tmpWebsite: String? = entity.website
        if (_tmpWebsite == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpWebsite)
        }
        val _tmpWhatsapp: String? = entity.whatsapp
        if (_tmpWhatsapp == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpWhatsapp)
        }
        val _tmpBankAccounts: String? = entity.bankAccounts
        if (_tmpBankAccounts == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpBankAccounts)
        }
        val _tmpQrisUrl: String? = entity.qrisUrl
        if (_tmpQrisUrl == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpQrisUrl)
        }
        val _tmpHeroImageUrl: String? = entity.heroImageUrl
        if (_tmpHeroImageUrl == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpHeroImageUrl)
        }
        val _tmpYoutubeChannelId: String? = entity.youtubeChannelId
        if (_tmpYoutubeChannelId == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpYoutubeChannelId)
        }
        val _tmpLeadershipData: String? = entity.leadershipData
        if (_tmpLeadershipData == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpLeadershipData)
        }
        // memberCount is an Int, widened to Long because integers are bound through bindLong.
        // observe narrows it back with toInt.
        statement.bindLong(27, entity.memberCount.toLong())
        val _tmpTerminologyJson: String? = entity.terminologyJson
        if (_tmpTerminologyJson == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpTerminologyJson)
        }
        // schemaVersion is stored as an integer column in the same way as memberCount.
        statement.bindLong(29, entity.schemaVersion.toLong())
        val _tmpDataVersion: String? = entity.dataVersion
        if (_tmpDataVersion == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpDataVersion)
        }
        // latestApkVersion is an Int held in an integer column, unlike dataVersion just above,
        // which is nullable text.
        statement.bindLong(31, entity.latestApkVersion.toLong())
        val _tmpLatestApkUrl: String? = entity.latestApkUrl
        if (_tmpLatestApkUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpLatestApkUrl)
        }
        // syncedAt is already a Long, so it is bound as it is, without conversion. It is the last
        // of the 33 parameters.
        statement.bindLong(33, entity.syncedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<OrgConfigEntity>() {
      // Every column is set, including `id` itself, and the row is matched on `id`. There are 34
      // placeholders, and the 34th is the WHERE key. Setting `id` to the same value it is matched
      // on leaves the key unchanged.
      protected override fun createQuery(): String =
          "UPDATE `org_config` SET `id` = ?,`org_id` = ?,`church_name` = ?,`greeting_text` = ?,`tagline` = ?,`denomination` = ?,`splash_image_url` = ?,`onboarding_1_url` = ?,`onboarding_2_url` = ?,`onboarding_3_url` = ?,`onboarding_data` = ?,`logo_url` = ?,`app_icon` = ?,`cover_url` = ?,`onboarding_bg_url` = ?,`brand_color` = ?,`address` = ?,`phone` = ?,`email` = ?,`website` = ?,`whatsapp` = ?,`bank_accounts` = ?,`qris_url` = ?,`hero_image_url` = ?,`youtube_channel_id` = ?,`leadership_data` = ?,`member_count` = ?,`terminology_json` = ?,`schema_version` = ?,`data_version` = ?,`latest_apk_version` = ?,`latest_apk_url` = ?,`synced_at` = ? WHERE `id` = ?"

      // Parameters 1 to 33 repeat the insert binding exactly. Only parameter 34 is added, so any
      // change to the insert binding must be mirrored here.
      protected override fun bind(statement: SQLiteStatement, entity: OrgConfigEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.orgId)
        statement.bindText(3, entity.churchName)
        val _tmpGreetingText: String? = entity.greetingText
        if (_tmpGreetingText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGreetingText)
        }
        val _tmpTagline: String? = entity.tagline
        if (_tmpTagline == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTagline)
        }
        val _tmpDenomination: String? = entity.denomination
        if (_tmpDenomination == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDenomination)
        }
        val _tmpSplashImageUrl: String? = entity.splashImageUrl
        if (_tmpSplashImageUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSplashImageUrl)
        }
        val _tmpOnboarding1Url: String? = entity.onboarding1Url
        if (_tmpOnboarding1Url == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOnboarding1Url)
        }
        val _tmpOnboarding2Url: String? = entity.onboarding2Url
        if (_tmpOnboarding2Url == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpOnboarding2Url)
        }
        val _tmpOnboarding3Url: String? = entity.onboarding3Url
        if (_tmpOnboarding3Url == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpOnboarding3Url)
        }
        val _tmpOnboardingData: String? = entity.onboardingData
        if (_tmpOnboardingData == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpOnboardingData)
        }
        val _tmpLogoUrl: String? = entity.logoUrl
        if (_tmpLogoUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLogoUrl)
        }
        val _tmpAppIcon: String? = entity.appIcon
        if (_tmpAppIcon == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAppIcon)
        }
        val _tmpCoverUrl: String? = entity.coverUrl
        if (_tmpCoverUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCoverUrl)
        }
        val _tmpOnboardingBgUrl: String? = entity.onboardingBgUrl
        if (_tmpOnboardingBgUrl == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpOnboardingBgUrl)
        }
        val _tmpBrandColor: String? = entity.brandColor
        if (_tmpBrandColor == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpBrandColor)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpAddress)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpEmail)
        }
        val _tmpWebsite: String? = entity.website
        if (_tmpWebsite == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpWebsite)
        }
        val _tmpWhatsapp: String? = entity.whatsapp
        if (_tmpWhatsapp == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpWhatsapp)
        }
        val _tmpBankAccounts: String? = entity.bankAccounts
        if (_tmpBankAccounts == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpBankAccounts)
        }
        val _tmpQrisUrl: String? = entity.qrisUrl
        if (_tmpQrisUrl == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpQrisUrl)
        }
        val _tmpHeroImageUrl: String? = entity.heroImageUrl
        if (_tmpHeroImageUrl == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpHeroImageUrl)
        }
        val _tmpYoutubeChannelId: String? = entity.youtubeChannelId
        if (_tmpYoutubeChannelId == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpYoutubeChannelId)
        }
        val _tmpLeadershipData: String? = entity.leadershipData
        if (_tmpLeadershipData == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpLeadershipData)
        }
        statement.bindLong(27, entity.memberCount.toLong())
        val _tmpTerminologyJson: String? = entity.terminologyJson
        if (_tmpTerminologyJson == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpTerminologyJson)
        }
        statement.bindLong(29, entity.schemaVersion.toLong())
        val _tmpDataVersion: String? = entity.dataVersion
        if (_tmpDataVersion == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpDataVersion)
        }
        statement.bindLong(31, entity.latestApkVersion.toLong())
        val _tmpLatestApkUrl: String? = entity.latestApkUrl
        if (_tmpLatestApkUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpLatestApkUrl)
        }
        statement.bindLong(33, entity.syncedAt)
        // The WHERE key comes from the same entity.id as parameter 1. Example: upserting an entity
        // with id 'current' when such a row exists makes the insert conflict. The update then runs
        // with both SET `id` and WHERE `id` bound to 'current', and it overwrites the other 32
        // columns in place.
        statement.bindText(34, entity.id)
      }
    })
  }

  /**
   * The arguments false and true ask for a write connection inside a transaction. The insert
   * attempt and any fallback update therefore commit together, and observers of `org_config` are
   * invalidated once the write completes. It suspends rather than blocking the caller's thread.
   */
  public override suspend fun upsert(config: OrgConfigEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfOrgConfigEntity.upsert(_connection, config)
  }

  /**
   * Each emission is a fresh query on a connection taken from __db without a transaction. The Flow
   * emits the first result and then emits again after each change to the observed table. It emits
   * null whenever the 'current' row is absent.
   */
  public override fun observe(): Flow<OrgConfigEntity?> {
    // The id is a fixed literal, so only the row keyed 'current' is ever returned here. Rows
    // stored by upsert under any other id never reach this Flow. LIMIT 1 caps the result at one
    // row, and id is the column the update matches on.
    val _sql: String = "SELECT * FROM org_config WHERE id = 'current' LIMIT 1"
    // Invalidation is per table, not per row. Any write to `org_config`, including a row with a
    // different id, makes the query run again and may emit an entity equal to the last one.
    return createFlow(__db, false, arrayOf("org_config")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by column name rather than taken from the position in SELECT *, so
        // the mapping does not depend on the table's column order. A missing column throws here,
        // before any row is stepped.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "org_id")
        val _columnIndexOfChurchName: Int = getColumnIndexOrThrow(_stmt, "church_name")
        val _columnIndexOfGreetingText: Int = getColumnIndexOrThrow(_stmt, "greeting_text")
        val _columnIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
        val _columnIndexOfDenomination: Int = getColumnIndexOrThrow(_stmt, "denomination")
        val _columnIndexOfSplashImageUrl: Int = getColumnIndexOrThrow(_stmt, "splash_image_url")
        val _columnIndexOfOnboarding1Url: Int = getColumnIndexOrThrow(_stmt, "onboarding_1_url")
        val _columnIndexOfOnboarding2Url: Int = getColumnIndexOrThrow(_stmt, "onboarding_2_url")
        val _columnIndexOfOnboarding3Url: Int = getColumnIndexOrThrow(_stmt, "onboarding_3_url")
        val _columnIndexOfOnboardingData: Int = getColumnIndexOrThrow(_stmt, "onboarding_data")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logo_url")
        val _columnIndexOfAppIcon: Int = getColumnIndexOrThrow(_stmt, "app_icon")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfOnboardingBgUrl: Int = getColumnIndexOrThrow(_stmt, "onboarding_bg_url")
        val _columnIndexOfBrandColor: Int = getColumnIndexOrThrow(_stmt, "brand_color")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
        val _columnIndexOfBankAccounts: Int = getColumnIndexOrThrow(_stmt, "bank_accounts")
        val _columnIndexOfQrisUrl: Int = getColumnIndexOrThrow(_stmt, "qris_url")
        val _columnIndexOfHeroImageUrl: Int = getColumnIndexOrThrow(_stmt, "hero_image_url")
        val _columnIndexOfYoutubeChannelId: Int = getColumnIndexOrThrow(_stmt, "youtube_channel_id")
        val _columnIndexOfLeadershipData: Int = getColumnIndexOrThrow(_stmt, "leadership_data")
        val _columnIndexOfMemberCount: Int = getColumnIndexOrThrow(_stmt, "member_count")
        val _columnIndexOfTerminologyJson: Int = getColumnIndexOrThrow(_stmt, "terminology_json")
        val _columnIndexOfSchemaVersion: Int = getColumnIndexOrThrow(_stmt, "schema_version")
        val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
        val _columnIndexOfLatestApkVersion: Int = getColumnIndexOrThrow(_stmt, "latest_apk_version")
        val _columnIndexOfLatestApkUrl: Int = getColumnIndexOrThrow(_stmt, "latest_apk_url")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "synced_at")
        // Declared without a value. The two branches below each assign it exactly once: an entity
        // when a row was stepped, null otherwise.
        val _result: OrgConfigEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // The three keys are read without an isNull check, matching the entity's non-null types
          // and the insert binding, which always binds text for them.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrgId: String
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpChurchName: String
          _tmpChurchName = _stmt.getText(_columnIndexOfChurchName)
          // isNull is checked before getText so that an SQL NULL becomes Kotlin null rather than
          // text. The same pattern repeats for each nullable text column below.
          val _tmpGreetingText: String?
          if (_stmt.isNull(_columnIndexOfGreetingText)) {
            _tmpGreetingText = null
          } else {
            _tmpGreetingText = _stmt.getText(_columnIndexOfGreetingText)
          }
          val _tmpTagline: String?
          if (_stmt.isNull(_columnIndexOfTagline)) {
            _tmpTagline = null
          } else {
            _tmpTagline = _stmt.getText(_columnIndexOfTagline)
          }
          val _tmpDenomination: String?
          if (_stmt.isNull(_columnIndexOfDenomination)) {
            _tmpDenomination = null
          } else {
            _tmpDenomination = _stmt.getText(_columnIndexOfDenomination)
          }
          val _tmpSplashImageUrl: String?
          if (_stmt.isNull(_columnIndexOfSplashImageUrl)) {
            _tmpSplashImageUrl = null
          } else {
            _tmpSplashImageUrl = _stmt.getText(_columnIndexOfSplashImageUrl)
          }
          val _tmpOnboarding1Url: String?
          if (_stmt.isNull(_columnIndexOfOnboarding1Url)) {
            _tmpOnboarding1Url = null
          } else {
            _tmpOnboarding1Url = _stmt.getText(_columnIndexOfOnboarding1Url)
          }
          val _tmpOnboarding2Url: String?
          if (_stmt.isNull(_columnIndexOfOnboarding2Url)) {
            _tmpOnboarding2Url = null
          } else {
            _tmpOnboarding2Url = _stmt.getText(_columnIndexOfOnboarding2Url)
          }
          val _tmpOnboarding3Url: String?
          if (_stmt.isNull(_columnIndexOfOnboarding3Url)) {
            _tmpOnboarding3Url = null
          } else {
            _tmpOnboarding3Url = _stmt.getText(_columnIndexOfOnboarding3Url)
          }
          val _tmpOnboardingData: String?
          if (_stmt.isNull(_columnIndexOfOnboardingData)) {
            _tmpOnboardingData = null
          } else {
            _tmpOnboardingData = _stmt.getText(_columnIndexOfOnboardingData)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
          }
          val _tmpAppIcon: String?
          if (_stmt.isNull(_columnIndexOfAppIcon)) {
            _tmpAppIcon = null
          } else {
            _tmpAppIcon = _stmt.getText(_columnIndexOfAppIcon)
          }
          val _tmpCoverUrl: String?
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          }
          val _tmpOnboardingBgUrl: String?
          if (_stmt.isNull(_columnIndexOfOnboardingBgUrl)) {
            _tmpOnboardingBgUrl = null
          } else {
            _tmpOnboardingBgUrl = _stmt.getText(_columnIndexOfOnboardingBgUrl)
          }
          val _tmpBrandColor: String?
          if (_stmt.isNull(_columnIndexOfBrandColor)) {
            _tmpBrandColor = null
          } else {
            _tmpBrandColor = _stmt.getText(_columnIndexOfBrandColor)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          }
          val _tmpWhatsapp: String?
          if (_stmt.isNull(_columnIndexOfWhatsapp)) {
            _tmpWhatsapp = null
          } else {
            _tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
          }
          val _tmpBankAccounts: String?
          if (_stmt.isNull(_columnIndexOfBankAccounts)) {
            _tmpBankAccounts = null
          } else {
            _tmpBankAccounts = _stmt.getText(_columnIndexOfBankAccounts)
          }
          val _tmpQrisUrl: String?
          if (_stmt.isNull(_columnIndexOfQrisUrl)) {
            _tmpQrisUrl = null
          } else {
            _tmpQrisUrl = _stmt.getText(_columnIndexOfQrisUrl)
          }
          val _tmpHeroImageUrl: String?
          if (_stmt.isNull(_columnIndexOfHeroImageUrl)) {
            _tmpHeroImageUrl = null
          } else {
            _tmpHeroImageUrl = _stmt.getText(_columnIndexOfHeroImageUrl)
          }
          val _tmpYoutubeChannelId: String?
          if (_stmt.isNull(_columnIndexOfYoutubeChannelId)) {
            _tmpYoutubeChannelId = null
          } else {
            _tmpYoutubeChannelId = _stmt.getText(_columnIndexOfYoutubeChannelId)
          }
          val _tmpLeadershipData: String?
          if (_stmt.isNull(_columnIndexOfLeadershipData)) {
            _tmpLeadershipData = null
          } else {
            _tmpLeadershipData = _stmt.getText(_columnIndexOfLeadershipData)
          }
          val _tmpMemberCount: Int
          // The stored 64-bit integer is narrowed to Int. A value outside the Int range wraps, for
          // example 2147483648 reads back as -2147483648. Values written through upsert start as
          // Int, so they return unchanged.
          _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
          val _tmpTerminologyJson: String?
          if (_stmt.isNull(_columnIndexOfTerminologyJson)) {
            _tmpTerminologyJson = null
          } else {
            _tmpTerminologyJson = _stmt.getText(_columnIndexOfTerminologyJson)
          }
          val _tmpSchemaVersion: Int
          // schemaVersion is narrowed from Long to Int in the same way as memberCount.
          _tmpSchemaVersion = _stmt.getLong(_columnIndexOfSchemaVersion).toInt()
          val _tmpDataVersion: String?
          if (_stmt.isNull(_columnIndexOfDataVersion)) {
            _tmpDataVersion = null
          } else {
            _tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
          }
          val _tmpLatestApkVersion: Int
          // latestApkVersion goes through the same Long-to-Int narrowing, while its URL beside it
          // stays nullable text.
          _tmpLatestApkVersion = _stmt.getLong(_columnIndexOfLatestApkVersion).toInt()
          val _tmpLatestApkUrl: String?
          if (_stmt.isNull(_columnIndexOfLatestApkUrl)) {
            _tmpLatestApkUrl = null
          } else {
            _tmpLatestApkUrl = _stmt.getText(_columnIndexOfLatestApkUrl)
          }
          val _tmpSyncedAt: Long
          // Read back as a Long with no narrowing, matching the bindLong in both adapters.
          _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          // Named arguments tie each local to its property by name, so the constructor's parameter
          // order does not affect the mapping.
          _result = OrgConfigEntity(
              id = _tmpId,
              orgId = _tmpOrgId,
              churchName = _tmpChurchName,
              greetingText = _tmpGreetingText,
              tagline = _tmpTagline,
              denomination = _tmpDenomination,
              splashImageUrl = _tmpSplashImageUrl,
              onboarding1Url = _tmpOnboarding1Url,
              onboarding2Url = _tmpOnboarding2Url,
              onboarding3Url = _tmpOnboarding3Url,
              onboardingData = _tmpOnboardingData,
              logoUrl = _tmpLogoUrl,
              appIcon = _tmpAppIcon,
              coverUrl = _tmpCoverUrl,
              onboardingBgUrl = _tmpOnboardingBgUrl,
              brandColor = _tmpBrandColor,
              address = _tmpAddress,
              phone = _tmpPhone,
              email = _tmpEmail,
              website = _tmpWebsite,
              whatsapp = _tmpWhatsapp,
              bankAccounts = _tmpBankAccounts,
              qrisUrl = _tmpQrisUrl,
              heroImageUrl = _tmpHeroImageUrl,
              youtubeChannelId = _tmpYoutubeChannelId,
              leadershipData = _tmpLeadershipData,
              memberCount = _tmpMemberCount,
              terminologyJson = _tmpTerminologyJson,
              schemaVersion = _tmpSchemaVersion,
              dataVersion = _tmpDataVersion,
              latestApkVersion = _tmpLatestApkVersion,
              latestApkUrl = _tmpLatestApkUrl,
              syncedAt = _tmpSyncedAt,
          )
        } else {
          // Reached when step finds no row with id 'current', for example before any upsert with
          // that id or after the row is removed. The Flow then emits null.
          _result = null
        }
        // This value becomes the Flow's emission for this run. The statement is closed after the
        // return value is computed, by the finally block.
        return@createFlow _result
      } finally {
        // Closing here releases the prepared statement on every path, including a throw from
        // getColumnIndexOrThrow.
        _stmt.close()
      }
    }
  }

  /**
   * The mapping needs no type converters: every column is read and written directly as text or
   * integer. The list is therefore empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
