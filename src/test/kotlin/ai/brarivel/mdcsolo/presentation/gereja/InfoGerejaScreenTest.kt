/*
 * Seeds the church config and two editions, renders the church info screen, and checks the profile
 * text and counts shown. It then taps the contacts, the profile icon and the collection entry.
 * Each callback adds a prefixed value to one list, so a single ordered assertion shows which
 * callback got which argument.
 */
package ai.brarivel.mdcsolo.presentation.gereja

import ai.brarivel.mdcsolo.Res
import ai.brarivel.mdcsolo.core.data.warta.EditionMetaEntity
import ai.brarivel.mdcsolo.core.data.warta.OrgConfigEntity
import ai.brarivel.mdcsolo.my_collection_and_notes
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.theme.AppTheme
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Test

class InfoGerejaScreenTest : AppTest() {
    @Test
    fun churchProfileShowsItsCountsAndOpensItsContacts() {
        runBlocking {
            db.orgConfigDao().upsert(OrgConfigEntity(
                churchName = "GKPB Contoh", tagline = "Menjangkau dan membangun", memberCount = 120,
                address = "Jl. Contoh 1", phone = "0271-000000", email = "info@contoh.id", whatsapp = "+62 812-3456",
            ))
            // Two edition rows give the count of 2 checked below.
            db.editionMetaDao().upsertAll(listOf(EditionMetaEntity("e1", "org", "2025-06-01"), EditionMetaEntity("e2", "org", "2025-06-08")))
        }
        val opened = mutableListOf<String>()
        var collection = ""
        rule.setContent {
            collection = stringResource(Res.string.my_collection_and_notes)
            AppTheme {
                InfoGerejaScreen(
                    onProfilSayaClick = { opened += "profil" },
                    onKoleksiClick = { opened += "koleksi" },
                    onAddressClick = { opened += "alamat:$it" },
                    onPhoneClick = { opened += "tel:$it" },
                    onEmailClick = { opened += "mailto:$it" },
                    onUrlClick = { opened += it },
                )
            }
        }
        waitForText("GKPB Contoh")

        rule.onNodeWithText("Menjangkau dan membangun").assertExists()
        // Not among the values seeded above, yet expected on screen.
        rule.onNodeWithText("Kharismatik Injili").assertExists()
        rule.onNodeWithText("120").assertExists()
        // The edition count from the two seeded rows.
        rule.onNodeWithText("2").assertExists()
        rule.onNodeWithText("0271-000000").performClick()
        rule.onNodeWithText("info@contoh.id").performClick()
        // The WhatsApp number reaches onUrlClick as a link built from its digits only: +62
        // 812-3456 becomes 628123456.
        rule.onNodeWithText("+62 812-3456").performClick()
        rule.onNodeWithContentDescription("Profile").performClick()
        rule.onNodeWithText(collection).performClick()
        // The address is never tapped, so no alamat entry is expected.
        assertEquals(listOf("tel:0271-000000", "mailto:info@contoh.id", "https://wa.me/628123456", "profil", "koleksi"), opened)
    }
}
