/*
 * Declares one lazily built StringResource for each of 100 string keys as an extension property on
 * Res.string, and a function that puts all of them into a map that the caller passes in. Each
 * resource has an id made of "string:" and its key. Each also has exactly one ResourceItem with no
 * qualifiers, which points at a byte range inside one shared .cvr file whose path starts with the
 * MD prefix. The properties hold no mutable state, and the path prefix is the only value they
 * share. Nothing is built until a property is first read or until the collector reads every
 * property while it fills the map. The file-level opt-in lets these bodies call the internal
 * resource API without marking each declaration.
 */
@file:OptIn(InternalResourceApi::class)

package ai.brarivel.mdcsolo

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The prefix is joined with the values folder and the file name inside every item, which gives
 * composeResources/ai.brarivel.mdcsolo/values/strings.commonMain.cvr. Changing it moves the lookup
 * for all 100 resources at once, because no item spells out the prefix itself.
 */
private const val MD = "composeResources/ai.brarivel.mdcsolo/"

/**
 * by lazy uses its default synchronized mode, so the StringResource is built once, on the first
 * read, and the same instance comes back afterward, even when several threads read it. Keep the
 * property name, the key and the id in step, because the collector below registers each resource
 * under the same key text.
 */
internal val Res.string.action_add : StringResource by lazy {
      // The lazy block only builds a descriptor from constants, so no file is read here. The
      // single ResourceItem holds an empty qualifier set, the file path, a byte offset and a byte
      // size. Here that covers bytes 10 through 35, because 10 + 26 = 36 is the first byte after
      // the range. No item in this file starts before offset 10.
      StringResource(
  id = "string:action_add", 
    key = "action_add",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 26)
    )
)
    }

/**
 * This range starts at 37, one byte after action_add ends at 36. Sorted by offset, every pair of
 * neighbouring items in this file is separated by the same one-byte gap, across the whole span
 * from 10 up to 4674.
 */
internal val Res.string.action_back : StringResource by lazy {
      StringResource(
  id = "string:action_back", 
    key = "action_back",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37, 31)
    )
)
    }

/**
 * 69 + 29 = 98, and action_close starts at 99. If an offset or size changes, the start of the next
 * item by offset has to move with it, or two resources would read overlapping bytes.
 */
internal val Res.string.action_cancel : StringResource by lazy {
      StringResource(
  id = "string:action_cancel", 
    key = "action_cancel",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69, 29)
    )
)
    }

/**
 * Because the qualifier set is empty, this item applies in any locale or configuration, and it is
 * the only candidate for the key in this file.
 */
internal val Res.string.action_close : StringResource by lazy {
      StringResource(
  id = "string:action_close", 
    key = "action_close",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 99, 28)
    )
)
    }

/**
 * This key is declared before action_delete_account, yet its bytes at 174 come after that key's
 * range of 128 to 172. Offsets do not follow declaration order, so the next property down this
 * file is not always the next range in the .cvr file.
 */
internal val Res.string.action_delete : StringResource by lazy {
      StringResource(
  id = "string:action_delete", 
    key = "action_delete",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 174, 29)
    )
)
    }

/**
 * 128 + 45 = 173, so the next range by offset is action_delete at 174, not the action_enable
 * property declared after this one.
 */
internal val Res.string.action_delete_account : StringResource by lazy {
      StringResource(
  id = "string:action_delete_account", 
    key = "action_delete_account",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 128, 45)
    )
)
    }

/**
 * 204 + 33 = 237, and action_forgot_password starts at 238.
 */
internal val Res.string.action_enable : StringResource by lazy {
      StringResource(
  id = "string:action_enable", 
    key = "action_enable",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 204, 33)
    )
)
    }

internal val Res.string.action_forgot_password : StringResource by lazy {
      StringResource(
  id = "string:action_forgot_password", 
    key = "action_forgot_password",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 238, 50)
    )
)
    }

/**
 * This range runs from 289 to 324. The next item by offset is action_login_register_free at 326,
 * after the one-byte gap at 325.
 */
internal val Res.string.action_kirim_doa : StringResource by lazy {
      StringResource(
  id = "string:action_kirim_doa", 
    key = "action_kirim_doa",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 289, 36)
    )
)
    }

/**
 * This item sits at 446, after both action_login_register_free (326 to 387) and
 * action_login_to_read (389 to 444). It follows the same pattern as the delete pair: a key that is
 * the start of longer keys is stored after them.
 */
internal val Res.string.action_login : StringResource by lazy {
      StringResource(
  id = "string:action_login", 
    key = "action_login",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 446, 28)
    )
)
    }

/**
 * 326 + 62 = 388, the byte just before action_login_to_read starts at 389.
 */
internal val Res.string.action_login_register_free : StringResource by lazy {
      StringResource(
  id = "string:action_login_register_free", 
    key = "action_login_register_free",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 326, 62)
    )
)
    }

internal val Res.string.action_login_to_read : StringResource by lazy {
      StringResource(
  id = "string:action_login_to_read", 
    key = "action_login_to_read",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 389, 56)
    )
)
    }

internal val Res.string.action_maybe_later : StringResource by lazy {
      StringResource(
  id = "string:action_maybe_later", 
    key = "action_maybe_later",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 475, 42)
    )
)
    }

/**
 * The range at 566 comes right after action_register_now, which spans 518 to 564, so these two
 * also run in the order opposite to their declarations.
 */
internal val Res.string.action_register : StringResource by lazy {
      StringResource(
  id = "string:action_register", 
    key = "action_register",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 566, 31)
    )
)
    }

internal val Res.string.action_register_now : StringResource by lazy {
      StringResource(
  id = "string:action_register_now", 
    key = "action_register_now",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 518, 47)
    )
)
    }

/**
 * The range at 643 follows action_save_note, whose 598 + 44 = 642 marks the gap byte. The next
 * range is action_share at 671.
 */
internal val Res.string.action_save : StringResource by lazy {
      StringResource(
  id = "string:action_save", 
    key = "action_save",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 643, 27)
    )
)
    }

internal val Res.string.action_save_note : StringResource by lazy {
      StringResource(
  id = "string:action_save_note", 
    key = "action_save_note",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 598, 44)
    )
)
    }

internal val Res.string.action_share : StringResource by lazy {
      StringResource(
  id = "string:action_share", 
    key = "action_share",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 671, 32)
    )
)
    }

internal val Res.string.action_skip : StringResource by lazy {
      StringResource(
  id = "string:action_skip", 
    key = "action_skip",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 704, 27)
    )
)
    }

/**
 * This item at 859 comes after both longer upload keys, which use 732 to 792 and 794 to 857. It
 * ends at 887, just before action_watch_live at 889.
 */
internal val Res.string.action_upload : StringResource by lazy {
      StringResource(
  id = "string:action_upload", 
    key = "action_upload",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 859, 29)
    )
)
    }

internal val Res.string.action_upload_extract : StringResource by lazy {
      StringResource(
  id = "string:action_upload_extract", 
    key = "action_upload_extract",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 732, 61)
    )
)
    }

internal val Res.string.action_upload_first_bulletin : StringResource by lazy {
      StringResource(
  id = "string:action_upload_first_bulletin", 
    key = "action_upload_first_bulletin",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 794, 64)
    )
)
    }

internal val Res.string.action_watch_live : StringResource by lazy {
      StringResource(
  id = "string:action_watch_live", 
    key = "action_watch_live",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 889, 41)
    )
)
    }

/**
 * This is the longest item before the msg_ keys: 931 + 163 = 1094, and archive starts at 1095. The
 * size only decides how many bytes are read for this one resource, and it does not shift any other
 * item.
 */
internal val Res.string.app_update_downloaded_ready_install_restart : StringResource by lazy {
      StringResource(
  id = "string:app_update_downloaded_ready_install_restart", 
    key = "app_update_downloaded_ready_install_restart",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 931, 163)
    )
)
    }

/**
 * From here to the end of the list the same arithmetic holds: 1095 + 27 = 1122, and attach starts
 * at 1123.
 */
internal val Res.string.archive : StringResource by lazy {
      StringResource(
  id = "string:archive", 
    key = "archive",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1095, 27)
    )
)
    }

internal val Res.string.attach : StringResource by lazy {
      StringResource(
  id = "string:attach", 
    key = "attach",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1123, 22)
    )
)
    }

/**
 * back (1146, 24 bytes) and action_back (37, 31 bytes) are separate keys with separate ranges. The
 * collector registers both, so neither one replaces the other in the map.
 */
internal val Res.string.back : StringResource by lazy {
      StringResource(
  id = "string:back", 
    key = "back",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1146, 24)
    )
)
    }

internal val Res.string.badge_bulletin : StringResource by lazy {
      StringResource(
  id = "string:badge_bulletin", 
    key = "badge_bulletin",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1171, 30)
    )
)
    }

internal val Res.string.badge_live : StringResource by lazy {
      StringResource(
  id = "string:badge_live", 
    key = "badge_live",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1202, 26)
    )
)
    }

/**
 * 1229 + 31 = 1260, and best_value starts at 1261.
 */
internal val Res.string.badge_today : StringResource by lazy {
      StringResource(
  id = "string:badge_today", 
    key = "badge_today",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1229, 31)
    )
)
    }

internal val Res.string.best_value : StringResource by lazy {
      StringResource(
  id = "string:best_value", 
    key = "best_value",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1261, 34)
    )
)
    }

internal val Res.string.bookmark : StringResource by lazy {
      StringResource(
  id = "string:bookmark", 
    key = "bookmark",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1296, 28)
    )
)
    }

/**
 * 1325 + 70 = 1395, so cancel starts at 1396.
 */
internal val Res.string.camera_permission_required : StringResource by lazy {
      StringResource(
  id = "string:camera_permission_required", 
    key = "camera_permission_required",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1325, 70)
    )
)
    }

/**
 * cancel and action_cancel likewise differ in key, id and byte range, starting at 1396 and 69.
 */
internal val Res.string.cancel : StringResource by lazy {
      StringResource(
  id = "string:cancel", 
    key = "cancel",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1396, 22)
    )
)
    }

internal val Res.string.change_data_source : StringResource by lazy {
      StringResource(
  id = "string:change_data_source", 
    key = "change_data_source",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1419, 50)
    )
)
    }

internal val Res.string.church_news_history : StringResource by lazy {
      StringResource(
  id = "string:church_news_history", 
    key = "church_news_history",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1470, 55)
    )
)
    }

/**
 * close at 1605 is stored after close_camera (1526 to 1561) and close_scanner (1563 to 1603), even
 * though it is declared first among the three.
 */
internal val Res.string.close : StringResource by lazy {
      StringResource(
  id = "string:close", 
    key = "close",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1605, 21)
    )
)
    }

internal val Res.string.close_camera : StringResource by lazy {
      StringResource(
  id = "string:close_camera", 
    key = "close_camera",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1526, 36)
    )
)
    }

internal val Res.string.close_scanner : StringResource by lazy {
      StringResource(
  id = "string:close_scanner", 
    key = "close_scanner",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1563, 41)
    )
)
    }

internal val Res.string.confirm_password : StringResource by lazy {
      StringResource(
  id = "string:confirm_password", 
    key = "confirm_password",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1627, 48)
    )
)
    }

internal val Res.string.connect_data_source : StringResource by lazy {
      StringResource(
  id = "string:connect_data_source", 
    key = "connect_data_source",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1676, 55)
    )
)
    }

/**
 * delete at 1732 and action_delete at 174 are two independent resources. Reading one never builds
 * the other.
 */
internal val Res.string.delete : StringResource by lazy {
      StringResource(
  id = "string:delete", 
    key = "delete",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1732, 22)
    )
)
    }

internal val Res.string.dismiss : StringResource by lazy {
      StringResource(
  id = "string:dismiss", 
    key = "dismiss",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1755, 27)
    )
)
    }

internal val Res.string.edition_archive : StringResource by lazy {
      StringResource(
  id = "string:edition_archive", 
    key = "edition_archive",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1783, 39)
    )
)
    }

internal val Res.string.email : StringResource by lazy {
      StringResource(
  id = "string:email", 
    key = "email",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1823, 21)
    )
)
    }

internal val Res.string.empty_edition_title : StringResource by lazy {
      StringResource(
  id = "string:empty_edition_title", 
    key = "empty_edition_title",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1845, 47)
    )
)
    }

internal val Res.string.empty_image : StringResource by lazy {
      StringResource(
  id = "string:empty_image", 
    key = "empty_image",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1893, 43)
    )
)
    }

/**
 * 1937 + 51 = 1988, and error_delete_account_failed starts at 1989.
 */
internal val Res.string.empty_pokok_doa : StringResource by lazy {
      StringResource(
  id = "string:empty_pokok_doa", 
    key = "empty_pokok_doa",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1937, 51)
    )
)
    }

internal val Res.string.error_delete_account_failed : StringResource by lazy {
      StringResource(
  id = "string:error_delete_account_failed", 
    key = "error_delete_account_failed",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1989, 63)
    )
)
    }

internal val Res.string.error_video_unplayable : StringResource by lazy {
      StringResource(
  id = "string:error_video_unplayable", 
    key = "error_video_unplayable",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2053, 66)
    )
)
    }

internal val Res.string.forgot_password : StringResource by lazy {
      StringResource(
  id = "string:forgot_password", 
    key = "forgot_password",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2120, 47)
    )
)
    }

internal val Res.string.full_name : StringResource by lazy {
      StringResource(
  id = "string:full_name", 
    key = "full_name",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2168, 29)
    )
)
    }

internal val Res.string.google_sheet_url_or_id : StringResource by lazy {
      StringResource(
  id = "string:google_sheet_url_or_id", 
    key = "google_sheet_url_or_id",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2198, 62)
    )
)
    }

/**
 * 2261 + 88 = 2349, and hint_search_edition starts at 2350.
 */
internal val Res.string.hint_personal_reflection : StringResource by lazy {
      StringResource(
  id = "string:hint_personal_reflection", 
    key = "hint_personal_reflection",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2261, 88)
    )
)
    }

internal val Res.string.hint_search_edition : StringResource by lazy {
      StringResource(
  id = "string:hint_search_edition", 
    key = "hint_search_edition",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2350, 47)
    )
)
    }

/**
 * label_account at 2486 comes after label_account_name (2398 to 2435) and label_account_number
 * (2437 to 2484).
 */
internal val Res.string.label_account : StringResource by lazy {
      StringResource(
  id = "string:label_account", 
    key = "label_account",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2486, 33)
    )
)
    }

internal val Res.string.label_account_name : StringResource by lazy {
      StringResource(
  id = "string:label_account_name", 
    key = "label_account_name",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2398, 38)
    )
)
    }

internal val Res.string.label_account_number : StringResource by lazy {
      StringResource(
  id = "string:label_account_number", 
    key = "label_account_number",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2437, 48)
    )
)
    }

internal val Res.string.label_admin : StringResource by lazy {
      StringResource(
  id = "string:label_admin", 
    key = "label_admin",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2520, 27)
    )
)
    }

internal val Res.string.label_author : StringResource by lazy {
      StringResource(
  id = "string:label_author", 
    key = "label_author",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2548, 32)
    )
)
    }

internal val Res.string.label_ayat : StringResource by lazy {
      StringResource(
  id = "string:label_ayat", 
    key = "label_ayat",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2581, 26)
    )
)
    }

internal val Res.string.label_bank_account : StringResource by lazy {
      StringResource(
  id = "string:label_bank_account", 
    key = "label_bank_account",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2608, 46)
    )
)
    }

internal val Res.string.label_bank_name : StringResource by lazy {
      StringResource(
  id = "string:label_bank_name", 
    key = "label_bank_name",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2655, 35)
    )
)
    }

internal val Res.string.label_edisi : StringResource by lazy {
      StringResource(
  id = "string:label_edisi", 
    key = "label_edisi",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2691, 27)
    )
)
    }

/**
 * label_edition (2719) and label_edisi (2691) are neighbours here and in the file: 2691 + 27 =
 * 2718.
 */
internal val Res.string.label_edition : StringResource by lazy {
      StringResource(
  id = "string:label_edition", 
    key = "label_edition",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2719, 29)
    )
)
    }

/**
 * label_email (2749) and email (1823) are two distinct keys with their own ranges.
 */
internal val Res.string.label_email : StringResource by lazy {
      StringResource(
  id = "string:label_email", 
    key = "label_email",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2749, 27)
    )
)
    }

internal val Res.string.label_full_name : StringResource by lazy {
      StringResource(
  id = "string:label_full_name", 
    key = "label_full_name",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2777, 39)
    )
)
    }

internal val Res.string.label_lagu : StringResource by lazy {
      StringResource(
  id = "string:label_lagu", 
    key = "label_lagu",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2817, 26)
    )
)
    }

internal val Res.string.label_latest : StringResource by lazy {
      StringResource(
  id = "string:label_latest", 
    key = "label_latest",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2844, 32)
    )
)
    }

internal val Res.string.label_password : StringResource by lazy {
      StringResource(
  id = "string:label_password", 
    key = "label_password",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2877, 34)
    )
)
    }

internal val Res.string.label_penulis : StringResource by lazy {
      StringResource(
  id = "string:label_penulis", 
    key = "label_penulis",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2912, 33)
    )
)
    }

internal val Res.string.label_qris : StringResource by lazy {
      StringResource(
  id = "string:label_qris", 
    key = "label_qris",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2946, 26)
    )
)
    }

internal val Res.string.label_schedule : StringResource by lazy {
      StringResource(
  id = "string:label_schedule", 
    key = "label_schedule",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2973, 30)
    )
)
    }

/**
 * 3004 + 49 = 3053, and later starts at 3054.
 */
internal val Res.string.label_youtube_channel : StringResource by lazy {
      StringResource(
  id = "string:label_youtube_channel", 
    key = "label_youtube_channel",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3004, 49)
    )
)
    }

internal val Res.string.later : StringResource by lazy {
      StringResource(
  id = "string:later", 
    key = "later",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3054, 21)
    )
)
    }

/**
 * live at 3117 follows live_now, which spans 3076 to 3115.
 */
internal val Res.string.live : StringResource by lazy {
      StringResource(
  id = "string:live", 
    key = "live",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3117, 20)
    )
)
    }

internal val Res.string.live_now : StringResource by lazy {
      StringResource(
  id = "string:live_now", 
    key = "live_now",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3076, 40)
    )
)
    }

internal val Res.string.locked_image : StringResource by lazy {
      StringResource(
  id = "string:locked_image", 
    key = "locked_image",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3138, 36)
    )
)
    }

internal val Res.string.log_out_from_account : StringResource by lazy {
      StringResource(
  id = "string:log_out_from_account", 
    key = "log_out_from_account",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3175, 52)
    )
)
    }

internal val Res.string.logo : StringResource by lazy {
      StringResource(
  id = "string:logo", 
    key = "logo",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3228, 20)
    )
)
    }

internal val Res.string.manage_content : StringResource by lazy {
      StringResource(
  id = "string:manage_content", 
    key = "manage_content",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3249, 42)
    )
)
    }

/**
 * maybe_later (3292) and action_maybe_later (475) are two separate keys, each with its own range.
 */
internal val Res.string.maybe_later : StringResource by lazy {
      StringResource(
  id = "string:maybe_later", 
    key = "maybe_later",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3292, 35)
    )
)
    }

internal val Res.string.msg_already_have_account : StringResource by lazy {
      StringResource(
  id = "string:msg_already_have_account", 
    key = "msg_already_have_account",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3328, 56)
    )
)
    }

/**
 * This is the largest item in the file: 3385 + 206 = 3591, and msg_enable_notifications starts at
 * 3592.
 */
internal val Res.string.msg_confirm_delete_account : StringResource by lazy {
      StringResource(
  id = "string:msg_confirm_delete_account", 
    key = "msg_confirm_delete_account",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3385, 206)
    )
)
    }

internal val Res.string.msg_enable_notifications : StringResource by lazy {
      StringResource(
  id = "string:msg_enable_notifications", 
    key = "msg_enable_notifications",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3592, 108)
    )
)
    }

internal val Res.string.msg_extracting_content : StringResource by lazy {
      StringResource(
  id = "string:msg_extracting_content", 
    key = "msg_extracting_content",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3701, 58)
    )
)
    }

internal val Res.string.msg_logged_in_admin : StringResource by lazy {
      StringResource(
  id = "string:msg_logged_in_admin", 
    key = "msg_logged_in_admin",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3760, 59)
    )
)
    }

internal val Res.string.msg_login_benefits : StringResource by lazy {
      StringResource(
  id = "string:msg_login_benefits", 
    key = "msg_login_benefits",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3820, 90)
    )
)
    }

/**
 * 3911 + 105 = 4016, and msg_no_account starts at 4017.
 */
internal val Res.string.msg_login_prompt_home : StringResource by lazy {
      StringResource(
  id = "string:msg_login_prompt_home", 
    key = "msg_login_prompt_home",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3911, 105)
    )
)
    }

internal val Res.string.msg_no_account : StringResource by lazy {
      StringResource(
  id = "string:msg_no_account", 
    key = "msg_no_account",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4017, 46)
    )
)
    }

internal val Res.string.msg_offering_verse : StringResource by lazy {
      StringResource(
  id = "string:msg_offering_verse", 
    key = "msg_offering_verse",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4064, 94)
    )
)
    }

internal val Res.string.msg_register_benefits : StringResource by lazy {
      StringResource(
  id = "string:msg_register_benefits", 
    key = "msg_register_benefits",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4159, 109)
    )
)
    }

internal val Res.string.msg_scan_to_give : StringResource by lazy {
      StringResource(
  id = "string:msg_scan_to_give", 
    key = "msg_scan_to_give",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4269, 64)
    )
)
    }

/**
 * 4334 + 106 = 4440, and my_collection_and_notes starts at 4441.
 */
internal val Res.string.msg_upload_bulletin_ai : StringResource by lazy {
      StringResource(
  id = "string:msg_upload_bulletin_ai", 
    key = "msg_upload_bulletin_ai",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4334, 106)
    )
)
    }

internal val Res.string.my_collection_and_notes : StringResource by lazy {
      StringResource(
  id = "string:my_collection_and_notes", 
    key = "my_collection_and_notes",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4441, 63)
    )
)
    }

/**
 * notifications at 4557 comes after notifications_lowercase, which spans 4505 to 4555.
 */
internal val Res.string.notifications : StringResource by lazy {
      StringResource(
  id = "string:notifications", 
    key = "notifications",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4557, 41)
    )
)
    }

internal val Res.string.notifications_lowercase : StringResource by lazy {
      StringResource(
  id = "string:notifications_lowercase", 
    key = "notifications_lowercase",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4505, 51)
    )
)
    }

internal val Res.string.options : StringResource by lazy {
      StringResource(
  id = "string:options", 
    key = "options",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4599, 27)
    )
)
    }

/**
 * At 18 bytes this is the smallest item, and 4656 + 18 = 4674 is the end of the last range that
 * any item here reads.
 */
internal val Res.string.or : StringResource by lazy {
      StringResource(
  id = "string:or", 
    key = "or",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4656, 18)
    )
)
    }

/**
 * or_uppercase, from 4627 to 4654, is stored before or at 4656, the same longer-key-first order
 * seen throughout.
 */
internal val Res.string.or_uppercase : StringResource by lazy {
      StringResource(
  id = "string:or_uppercase", 
    key = "or_uppercase",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4627, 28)
    )
)
    }

// Registers every string resource of this chunk under its key.
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here runs its lazy initializer, so once this function returns, all 100
  // StringResource instances exist. put replaces an existing entry: if the map already holds one
  // of these keys, the value placed here wins, and a second call stores the same instances again.
  map.put("action_add", Res.string.action_add)
  map.put("action_back", Res.string.action_back)
  map.put("action_cancel", Res.string.action_cancel)
  map.put("action_close", Res.string.action_close)
  map.put("action_delete", Res.string.action_delete)
  map.put("action_delete_account", Res.string.action_delete_account)
  map.put("action_enable", Res.string.action_enable)
  map.put("action_forgot_password", Res.string.action_forgot_password)
  map.put("action_kirim_doa", Res.string.action_kirim_doa)
  // The keys are the plain names without the "string:" prefix, so they match each resource's key
  // field rather than its id.
  map.put("action_login", Res.string.action_login)
  map.put("action_login_register_free", Res.string.action_login_register_free)
  map.put("action_login_to_read", Res.string.action_login_to_read)
  map.put("action_maybe_later", Res.string.action_maybe_later)
  map.put("action_register", Res.string.action_register)
  map.put("action_register_now", Res.string.action_register_now)
  map.put("action_save", Res.string.action_save)
  map.put("action_save_note", Res.string.action_save_note)
  map.put("action_share", Res.string.action_share)
  map.put("action_skip", Res.string.action_skip)
  map.put("action_upload", Res.string.action_upload)
  map.put("action_upload_extract", Res.string.action_upload_extract)
  map.put("action_upload_first_bulletin", Res.string.action_upload_first_bulletin)
  map.put("action_watch_live", Res.string.action_watch_live)
  // This is the only call split over two lines, and its key and property still match exactly.
  map.put("app_update_downloaded_ready_install_restart",
      Res.string.app_update_downloaded_ready_install_restart)
  map.put("archive", Res.string.archive)
  map.put("attach", Res.string.attach)
  map.put("back", Res.string.back)
  map.put("badge_bulletin", Res.string.badge_bulletin)
  map.put("badge_live", Res.string.badge_live)
  map.put("badge_today", Res.string.badge_today)
  map.put("best_value", Res.string.best_value)
  map.put("bookmark", Res.string.bookmark)
  map.put("camera_permission_required", Res.string.camera_permission_required)
  // Insertion here follows alphabetical key order. Whether a lookup or iteration sees that order
  // depends on the map the caller passes in.
  map.put("cancel", Res.string.cancel)
  map.put("change_data_source", Res.string.change_data_source)
  map.put("church_news_history", Res.string.church_news_history)
  map.put("close", Res.string.close)
  map.put("close_camera", Res.string.close_camera)
  map.put("close_scanner", Res.string.close_scanner)
  map.put("confirm_password", Res.string.confirm_password)
  map.put("connect_data_source", Res.string.connect_data_source)
  map.put("delete", Res.string.delete)
  map.put("dismiss", Res.string.dismiss)
  map.put("edition_archive", Res.string.edition_archive)
  map.put("email", Res.string.email)
  map.put("empty_edition_title", Res.string.empty_edition_title)
  map.put("empty_image", Res.string.empty_image)
  map.put("empty_pokok_doa", Res.string.empty_pokok_doa)
  map.put("error_delete_account_failed", Res.string.error_delete_account_failed)
  map.put("error_video_unplayable", Res.string.error_video_unplayable)
  map.put("forgot_password", Res.string.forgot_password)
  map.put("full_name", Res.string.full_name)
  map.put("google_sheet_url_or_id", Res.string.google_sheet_url_or_id)
  map.put("hint_personal_reflection", Res.string.hint_personal_reflection)
  map.put("hint_search_edition", Res.string.hint_search_edition)
  // Each key appears in exactly one put, so no entry inside this function overwrites another.
  map.put("label_account", Res.string.label_account)
  map.put("label_account_name", Res.string.label_account_name)
  map.put("label_account_number", Res.string.label_account_number)
  map.put("label_admin", Res.string.label_admin)
  map.put("label_author", Res.string.label_author)
  map.put("label_ayat", Res.string.label_ayat)
  map.put("label_bank_account", Res.string.label_bank_account)
  map.put("label_bank_name", Res.string.label_bank_name)
  map.put("label_edisi", Res.string.label_edisi)
  map.put("label_edition", Res.string.label_edition)
  map.put("label_email", Res.string.label_email)
  map.put("label_full_name", Res.string.label_full_name)
  map.put("label_lagu", Res.string.label_lagu)
  map.put("label_latest", Res.string.label_latest)
  map.put("label_password", Res.string.label_password)
  map.put("label_penulis", Res.string.label_penulis)
  map.put("label_qris", Res.string.label_qris)
  map.put("label_schedule", Res.string.label_schedule)
  map.put("label_youtube_channel", Res.string.label_youtube_channel)
  map.put("later", Res.string.later)
  map.put("live", Res.string.live)
  map.put("live_now", Res.string.live_now)
  map.put("locked_image", Res.string.locked_image)
  map.put("log_out_from_account", Res.string.log_out_from_account)
  map.put("logo", Res.string.logo)
  map.put("manage_content", Res.string.manage_content)
  // maybe_later and action_maybe_later stay separate map entries because their keys differ.
  map.put("maybe_later", Res.string.maybe_later)
  map.put("msg_already_have_account", Res.string.msg_already_have_account)
  map.put("msg_confirm_delete_account", Res.string.msg_confirm_delete_account)
  map.put("msg_enable_notifications", Res.string.msg_enable_notifications)
  map.put("msg_extracting_content", Res.string.msg_extracting_content)
  map.put("msg_logged_in_admin", Res.string.msg_logged_in_admin)
  map.put("msg_login_benefits", Res.string.msg_login_benefits)
  map.put("msg_login_prompt_home", Res.string.msg_login_prompt_home)
  map.put("msg_no_account", Res.string.msg_no_account)
  map.put("msg_offering_verse", Res.string.msg_offering_verse)
  map.put("msg_register_benefits", Res.string.msg_register_benefits)
  map.put("msg_scan_to_give", Res.string.msg_scan_to_give)
  map.put("msg_upload_bulletin_ai", Res.string.msg_upload_bulletin_ai)
  map.put("my_collection_and_notes", Res.string.my_collection_and_notes)
  map.put("notifications", Res.string.notifications)
  map.put("notifications_lowercase", Res.string.notifications_lowercase)
  map.put("options", Res.string.options)
  map.put("or", Res.string.or)
  // This is the last of 100 insertions. A property added above without a matching put here would
  // still be usable directly but would be missing from the map.
  map.put("or_uppercase", Res.string.or_uppercase)
}
