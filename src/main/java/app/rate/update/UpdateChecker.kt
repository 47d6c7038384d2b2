/*
 * Fetches the app's store page with Jsoup and reads the latest version text from it. It compares
 * that text part by part with a fixed current version string to decide whether an update exists
 * and whether it counts as major. The call blocks on the network request and throws if fetching,
 * indexing or number parsing fails. In debug builds the result is forced to no update.
 */
package app.rate.update

import de.solvonix.rate.OpiriaApplication

import org.jsoup.Connection
import org.jsoup.Jsoup
import org.jsoup.select.Elements

import java.util.concurrent.Callable
import app.network.ApiClients

object UpdateChecker : Callable<VersionUpdateModel> {

    override fun call(): VersionUpdateModel {

        val conn = Jsoup.connect(ApiClients.serverUrl("https://play.google.com/store/apps/details?id=com.example.app&hl=en")).apply {
            method(Connection.Method.GET)
        }

        val response = conn.execute()

        val document = response.parse()
        // The version is taken from the seventh element with this class, so a page with fewer than
        // seven such elements makes the index throw.
        val vnHTML: Elements = document.getElementsByClass("htlgb")

        val currentVersion = "2.4.1".split(".")
        val latestVersion = vnHTML[6].text().split(".")

        if (latestVersion.isEmpty() || latestVersion == currentVersion) {
            return VersionUpdateModel(false, false)
        }

        // Minor and patch parts are only parsed once the comparison reaches them
        val latestMajorVersion = latestVersion[0].toInt()
        val latestMinorVersion by lazy { latestVersion[1].toInt() }
        val latestPatchVersion by lazy {
            // Any suffix after a hyphen is dropped, so "3-beta" splits into "3" and "beta" and
            // parses as 3.
            latestVersion[2].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        }

        val currentMajorVersion = currentVersion[0].toInt()
        val currentMinorVersion = currentVersion[1].toInt()
        val currentPatchVersion = currentVersion[2].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()

        val newVersionAvailable: Boolean
        val majorVersionUpdate: Boolean

        // For current 2.4.1, a latest of 3.0.0 is a major update and 2.5.0 is also flagged major,
        // because a newer minor part sets both flags. A latest of 2.4.3 is a plain update, since
        // patch 3 > 1. A latest of 2.3.9 is no update.
        when {
            latestMajorVersion > currentMajorVersion -> {
                newVersionAvailable = true
                majorVersionUpdate = true
            }
            // An older major part, or an older minor part under the same major, is no update.
            latestMajorVersion < currentMajorVersion || latestMinorVersion < currentMinorVersion -> {
                newVersionAvailable = false
                majorVersionUpdate = false
            }
            latestMinorVersion > currentMinorVersion -> {
                newVersionAvailable = true
                majorVersionUpdate = true
            }
            latestPatchVersion > currentPatchVersion -> {
                newVersionAvailable = true
                majorVersionUpdate = false
            }
            else -> {
                newVersionAvailable = false
                majorVersionUpdate = false
            }
        }

        // The debug flag is checked last, so the page is still fetched and parsed in debug builds.
        return when {
            OpiriaApplication.isDebug -> VersionUpdateModel(false, false)
            else -> VersionUpdateModel(newVersionAvailable, majorVersionUpdate)
        }
    }
}
