/*
 * Declares string resources as extension properties on Res.string, plus one function that
 * registers all of them in a map supplied by the caller, keyed by name. Each property points into
 * the same strings.commonMain.cvr file by byte offset and byte size. Each property builds its
 * StringResource lazily on first read and returns that same instance afterwards, so the map and
 * direct readers share one object per key. Every entry has an empty qualifier set, which makes it
 * the unqualified variant of its key. The function reads every property, so calling it forces all
 * of them to be built.
 */
package ai.brarivel.mdcsolo

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix inside the packaged resources. Each ResourceItem below appends
 * values/strings.commonMain.cvr to it, which gives
 * composeResources/ai.brarivel.mdcsolo/values/strings.commonMain.cvr. Because the constant is
 * private, only this file sees it, and editing it moves the lookup path of every entry at once.
 */
private const val MD = "composeResources/ai.brarivel.mdcsolo/"


/**
 * The lazy delegate runs the initializer once, on first read, and later reads return the cached
 * StringResource. Kotlin's default lazy mode synchronizes that first run, so concurrent first
 * reads still get a single instance.
 */
internal val Res.string.password: StringResource by lazy {
      // The arguments are the id (the key prefixed with string:), the key itself, and the set of
      // variants. The single ResourceItem reads 28 bytes starting at byte 4675, so its last byte
      // is 4702. 4675 is the lowest offset among these entries.
      StringResource(
  			"string:password", "password",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4675, 28)
  			)
  		)
    }

/**
 * Storage order differs from declaration order here. play_on_youtube occupies 4704 to 4750, and
 * play starts one byte past it at 4752, so where a property sits in the source says nothing about
 * where it lies in the file.
 */
internal val Res.string.play: StringResource by lazy {
      StringResource(
  			"string:play", "play",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4752, 20)
  			)
  		)
    }

/**
 * 4704 is password's 4675, plus its 28 bytes, plus one. Every consecutive pair in storage order
 * keeps this one-byte gap, so the entries tile one contiguous region.
 */
internal val Res.string.play_on_youtube: StringResource by lazy {
      StringResource(
  			"string:play_on_youtube", "play_on_youtube",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4704, 47)
  			)
  		)
    }

/**
 * 4773 = 4752 + 20 + 1, which continues directly after play. Preview then follows at 4773 + 50 + 1
 * = 4824.
 */
internal val Res.string.powered_by_brarivel: StringResource by lazy {
      StringResource(
  			"string:powered_by_brarivel", "powered_by_brarivel",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4773, 50)
  			)
  		)
    }

internal val Res.string.preview: StringResource by lazy {
      StringResource(
  			"string:preview", "preview",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4824, 27)
  			)
  		)
    }

internal val Res.string.profile: StringResource by lazy {
      StringResource(
  			"string:profile", "profile",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4852, 27)
  			)
  		)
    }

/**
 * Another case where storage and declaration order differ. published_content fills 4880 to 4928,
 * then publish runs 27 bytes from 4930 to 4956, and qris follows at 4958.
 */
internal val Res.string.publish: StringResource by lazy {
      StringResource(
  			"string:publish", "publish",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4930, 27)
  			)
  		)
    }

internal val Res.string.published_content: StringResource by lazy {
      StringResource(
  			"string:published_content", "published_content",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4880, 49)
  			)
  		)
    }

internal val Res.string.qris: StringResource by lazy {
      StringResource(
  			"string:qris", "qris",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4958, 20)
  			)
  		)
    }

internal val Res.string.re_upload: StringResource by lazy {
      StringResource(
  			"string:re_upload", "re_upload",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4979, 29)
  			)
  		)
    }

internal val Res.string.register_now: StringResource by lazy {
      StringResource(
  			"string:register_now", "register_now",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5009, 36)
  			)
  		)
    }

/**
 * These 120 bytes span 5046 to 5165, and remove starts at 5167. Offsets are absolute, so changing
 * one size without shifting every later offset would make neighbouring reads overlap or leave
 * gaps.
 */
internal val Res.string.register_to_get_notified_new_content: StringResource by lazy {
      StringResource(
  			"string:register_to_get_notified_new_content", "register_to_get_notified_new_content",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5046, 120)
  			)
  		)
    }

internal val Res.string.remove: StringResource by lazy {
      StringResource(
  			"string:remove", "remove",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5167, 22)
  			)
  		)
    }

internal val Res.string.restart: StringResource by lazy {
      StringResource(
  			"string:restart", "restart",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5190, 31)
  			)
  		)
    }

internal val Res.string.retry: StringResource by lazy {
      StringResource(
  			"string:retry", "retry",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5222, 21)
  			)
  		)
    }

/**
 * Spans 5244 through 5350 (107 bytes). save follows at 5352, and search_archive follows save at
 * 5352 + 20 + 1 = 5373.
 */
internal val Res.string.review_parsed_content_before_publishing: StringResource by lazy {
      StringResource(
  			"string:review_parsed_content_before_publishing", "review_parsed_content_before_publishing",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5244, 107)
  			)
  		)
    }

internal val Res.string.save: StringResource by lazy {
      StringResource(
  			"string:save", "save",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5352, 20)
  			)
  		)
    }

/**
 * search is stored last of the three search keys. search_archive covers 5373 to 5418 and
 * search_ellipsis covers 5420 to 5454, so search begins at 5456 and runs 22 bytes.
 */
internal val Res.string.search: StringResource by lazy {
      StringResource(
  			"string:search", "search",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5456, 22)
  			)
  		)
    }

internal val Res.string.search_archive: StringResource by lazy {
      StringResource(
  			"string:search_archive", "search_archive",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5373, 46)
  			)
  		)
    }

internal val Res.string.search_ellipsis: StringResource by lazy {
      StringResource(
  			"string:search_ellipsis", "search_ellipsis",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5420, 35)
  			)
  		)
    }

internal val Res.string.send: StringResource by lazy {
      StringResource(
  			"string:send", "send",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5511, 20)
  			)
  		)
    }

/**
 * send_prayer ends at 5479 + 31 - 1 = 5509, and send starts at 5511. This follows the same pattern
 * as the play and publish pairs, where the longer key is stored before the shorter one.
 */
internal val Res.string.send_prayer: StringResource by lazy {
      StringResource(
  			"string:send_prayer", "send_prayer",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5479, 31)
  			)
  		)
    }

internal val Res.string.settings: StringResource by lazy {
      StringResource(
  			"string:settings", "settings",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5532, 28)
  			)
  		)
    }

internal val Res.string.share: StringResource by lazy {
      StringResource(
  			"string:share", "share",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5561, 21)
  			)
  		)
    }

internal val Res.string.status_active: StringResource by lazy {
      StringResource(
  			"string:status_active", "status_active",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5583, 29)
  			)
  		)
    }

internal val Res.string.status_answered: StringResource by lazy {
      StringResource(
  			"string:status_answered", "status_answered",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5613, 35)
  			)
  		)
    }

internal val Res.string.status_unavailable: StringResource by lazy {
      StringResource(
  			"string:status_unavailable", "status_unavailable",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5649, 46)
  			)
  		)
    }

internal val Res.string.stay_updated_with: StringResource by lazy {
      StringResource(
  			"string:stay_updated_with", "stay_updated_with",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5696, 69)
  			)
  		)
    }

internal val Res.string.subtitle_media: StringResource by lazy {
      StringResource(
  			"string:subtitle_media", "subtitle_media",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5766, 62)
  			)
  		)
    }

internal val Res.string.subtitle_pokok_doa: StringResource by lazy {
      StringResource(
  			"string:subtitle_pokok_doa", "subtitle_pokok_doa",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5829, 66)
  			)
  		)
    }

internal val Res.string.subtitle_pray_for_each_other: StringResource by lazy {
      StringResource(
  			"string:subtitle_pray_for_each_other", "subtitle_pray_for_each_other",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5896, 76)
  			)
  		)
    }

internal val Res.string.switch_camera: StringResource by lazy {
      StringResource(
  			"string:switch_camera", "switch_camera",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5973, 41)
  			)
  		)
    }

/**
 * At 19 bytes this is the smallest size among these entries. It spans 6015 to 6033, and tab_home
 * starts at 6035.
 */
internal val Res.string.tab_doa: StringResource by lazy {
      StringResource(
  			"string:tab_doa", "tab_doa",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6015, 19)
  			)
  		)
    }

internal val Res.string.tab_home: StringResource by lazy {
      StringResource(
  			"string:tab_home", "tab_home",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6035, 28)
  			)
  		)
    }

internal val Res.string.tab_kegiatan: StringResource by lazy {
      StringResource(
  			"string:tab_kegiatan", "tab_kegiatan",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6064, 32)
  			)
  		)
    }

internal val Res.string.tab_media: StringResource by lazy {
      StringResource(
  			"string:tab_media", "tab_media",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6097, 25)
  			)
  		)
    }

internal val Res.string.tab_offering: StringResource by lazy {
      StringResource(
  			"string:tab_offering", "tab_offering",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6123, 36)
  			)
  		)
    }

internal val Res.string.tab_renungan: StringResource by lazy {
      StringResource(
  			"string:tab_renungan", "tab_renungan",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6160, 32)
  			)
  		)
    }

internal val Res.string.tab_warta: StringResource by lazy {
      StringResource(
  			"string:tab_warta", "tab_warta",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6193, 25)
  			)
  		)
    }

/**
 * At 121 bytes this is the largest size among these entries. 6219 + 121 = 6340, and
 * title_create_account begins at 6341.
 */
internal val Res.string.tap_to_open_app_complete_installation: StringResource by lazy {
      StringResource(
  			"string:tap_to_open_app_complete_installation", "tap_to_open_app_complete_installation",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6219, 121)
  			)
  		)
    }

internal val Res.string.title_create_account: StringResource by lazy {
      StringResource(
  			"string:title_create_account", "title_create_account",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6341, 48)
  			)
  		)
    }

internal val Res.string.title_edisi_detail: StringResource by lazy {
      StringResource(
  			"string:title_edisi_detail", "title_edisi_detail",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6390, 42)
  			)
  		)
    }

internal val Res.string.title_events_today: StringResource by lazy {
      StringResource(
  			"string:title_events_today", "title_events_today",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6433, 46)
  			)
  		)
    }

internal val Res.string.title_information: StringResource by lazy {
      StringResource(
  			"string:title_information", "title_information",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6480, 37)
  			)
  		)
    }

internal val Res.string.title_my_collection: StringResource by lazy {
      StringResource(
  			"string:title_my_collection", "title_my_collection",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6518, 43)
  			)
  		)
    }

internal val Res.string.title_other_videos: StringResource by lazy {
      StringResource(
  			"string:title_other_videos", "title_other_videos",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6562, 46)
  			)
  		)
    }

internal val Res.string.title_parse_results: StringResource by lazy {
      StringResource(
  			"string:title_parse_results", "title_parse_results",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6609, 43)
  			)
  		)
    }

internal val Res.string.title_personal_notes: StringResource by lazy {
      StringResource(
  			"string:title_personal_notes", "title_personal_notes",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6653, 48)
  			)
  		)
    }

internal val Res.string.title_pokok_doa: StringResource by lazy {
      StringResource(
  			"string:title_pokok_doa", "title_pokok_doa",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6702, 35)
  			)
  		)
    }

internal val Res.string.title_previous_uploads: StringResource by lazy {
      StringResource(
  			"string:title_previous_uploads", "title_previous_uploads",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6738, 54)
  			)
  		)
    }

internal val Res.string.title_upload_document: StringResource by lazy {
      StringResource(
  			"string:title_upload_document", "title_upload_document",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6793, 49)
  			)
  		)
    }

internal val Res.string.title_welcome: StringResource by lazy {
      StringResource(
  			"string:title_welcome", "title_welcome",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6843, 41)
  			)
  		)
    }

internal val Res.string.total: StringResource by lazy {
      StringResource(
  			"string:total", "total",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6885, 21)
  			)
  		)
    }

internal val Res.string.unable_to_load_image: StringResource by lazy {
      StringResource(
  			"string:unable_to_load_image", "unable_to_load_image",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6907, 56)
  			)
  		)
    }

/**
 * 96 bytes from 6964 through 7059; update_ready starts at 7061 and runs 40 bytes to 7100.
 */
internal val Res.string.update_for_app_ready_to_download: StringResource by lazy {
      StringResource(
  			"string:update_for_app_ready_to_download", "update_for_app_ready_to_download",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6964, 96)
  			)
  		)
    }

internal val Res.string.update_ready: StringResource by lazy {
      StringResource(
  			"string:update_ready", "update_ready",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7061, 40)
  			)
  		)
    }

/**
 * upload is read from 7223, after upload_content (7102), upload_failed (7145) and upload_news
 * (7187). Each starts one byte past the previous end, for example 7187 + 35 + 1 = 7223.
 */
internal val Res.string.upload: StringResource by lazy {
      StringResource(
  			"string:upload", "upload",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7223, 22)
  			)
  		)
    }

internal val Res.string.upload_content: StringResource by lazy {
      StringResource(
  			"string:upload_content", "upload_content",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7102, 42)
  			)
  		)
    }

internal val Res.string.upload_failed: StringResource by lazy {
      StringResource(
  			"string:upload_failed", "upload_failed",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7145, 41)
  			)
  		)
    }

internal val Res.string.upload_news: StringResource by lazy {
      StringResource(
  			"string:upload_news", "upload_news",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7187, 35)
  			)
  		)
    }

/**
 * This is the highest offset among these entries. 7246 + 48 places the last byte at 7293, so
 * together the entries cover bytes 4675 through 7293 with one-byte gaps.
 */
internal val Res.string.watch_on_youtube: StringResource by lazy {
      StringResource(
  			"string:watch_on_youtube", "watch_on_youtube",
  			setOf(
  				ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7246, 48)
  			)
  		)
    }

/**
 * Callers must opt in to InternalResourceApi to call this function. Each put stores a property's
 * StringResource under a string equal to that resource's own key argument: 61 entries, with no key
 * repeated. MutableMap.put replaces existing values, so any mapping the passed map already holds
 * for one of these keys is overwritten. The function returns nothing and changes only the passed
 * map.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.password here runs its lazy initializer if nothing has read it yet. Every
  // later put does the same for its property, so once the function returns, each property has been
  // built.
  map.put("password", Res.string.password)
  map.put("play", Res.string.play)
  map.put("play_on_youtube", Res.string.play_on_youtube)
  map.put("powered_by_brarivel", Res.string.powered_by_brarivel)
  map.put("preview", Res.string.preview)
  map.put("profile", Res.string.profile)
  map.put("publish", Res.string.publish)
  map.put("published_content", Res.string.published_content)
  map.put("qris", Res.string.qris)
  map.put("re_upload", Res.string.re_upload)
  map.put("register_now", Res.string.register_now)
  map.put("register_to_get_notified_new_content", Res.string.register_to_get_notified_new_content)
  map.put("remove", Res.string.remove)
  map.put("restart", Res.string.restart)
  map.put("retry", Res.string.retry)
  map.put("review_parsed_content_before_publishing", Res.string.review_parsed_content_before_publishing)
  map.put("save", Res.string.save)
  map.put("search", Res.string.search)
  map.put("search_archive", Res.string.search_archive)
  map.put("search_ellipsis", Res.string.search_ellipsis)
  map.put("send", Res.string.send)
  map.put("send_prayer", Res.string.send_prayer)
  map.put("settings", Res.string.settings)
  map.put("share", Res.string.share)
  map.put("status_active", Res.string.status_active)
  map.put("status_answered", Res.string.status_answered)
  map.put("status_unavailable", Res.string.status_unavailable)
  map.put("stay_updated_with", Res.string.stay_updated_with)
  // Map keys and property names match one for one. A lookup by key therefore yields the same
  // instance as reading the matching Res.string property directly.
  map.put("subtitle_media", Res.string.subtitle_media)
  map.put("subtitle_pokok_doa", Res.string.subtitle_pokok_doa)
  map.put("subtitle_pray_for_each_other", Res.string.subtitle_pray_for_each_other)
  map.put("switch_camera", Res.string.switch_camera)
  map.put("tab_doa", Res.string.tab_doa)
  map.put("tab_home", Res.string.tab_home)
  map.put("tab_kegiatan", Res.string.tab_kegiatan)
  map.put("tab_media", Res.string.tab_media)
  map.put("tab_offering", Res.string.tab_offering)
  map.put("tab_renungan", Res.string.tab_renungan)
  map.put("tab_warta", Res.string.tab_warta)
  map.put("tap_to_open_app_complete_installation", Res.string.tap_to_open_app_complete_installation)
  map.put("title_create_account", Res.string.title_create_account)
  map.put("title_edisi_detail", Res.string.title_edisi_detail)
  map.put("title_events_today", Res.string.title_events_today)
  map.put("title_information", Res.string.title_information)
  map.put("title_my_collection", Res.string.title_my_collection)
  map.put("title_other_videos", Res.string.title_other_videos)
  map.put("title_parse_results", Res.string.title_parse_results)
  map.put("title_personal_notes", Res.string.title_personal_notes)
  map.put("title_pokok_doa", Res.string.title_pokok_doa)
  map.put("title_previous_uploads", Res.string.title_previous_uploads)
  map.put("title_upload_document", Res.string.title_upload_document)
  map.put("title_welcome", Res.string.title_welcome)
  map.put("total", Res.string.total)
  map.put("unable_to_load_image", Res.string.unable_to_load_image)
  map.put("update_for_app_ready_to_download", Res.string.update_for_app_ready_to_download)
  map.put("update_ready", Res.string.update_ready)
  map.put("upload", Res.string.upload)
  map.put("upload_content", Res.string.upload_content)
  map.put("upload_failed", Res.string.upload_failed)
  map.put("upload_news", Res.string.upload_news)
  // This is the last put; the map now holds all 61 keys, password through watch_on_youtube.
  // Insertion follows declaration order, but that order matters only if the passed map keeps it,
  // as a LinkedHashMap does.
  map.put("watch_on_youtube", Res.string.watch_on_youtube)
}
