/*
 * Wizard page that asks for the user's country. onViewCreated collects country display names from
 * the device's available locales and maps each name to its ISO code. It pre-fills the read-only
 * field with the country detected from the network or the locale, and enables the next button only
 * if the field is non-blank at that point. Tapping the field opens a single-choice dialog over the
 * shared countries list. The next button sends the ISO code looked up from the field text to the
 * host's wizard presenter, so the host activity must implement WizardHost.
 */
package app.rate.wizard.page

import android.content.Context
import android.content.Context.TELEPHONY_SERVICE
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.Fragment

import app.rate.wizard.WizardHost
import app.ui.ids.ViewIds

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.textfield.TextInputEditText

import de.solvonix.rate.R

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import timber.log.Timber

class CountryFragment : Fragment() {

    /**
     * Set in onAttach; the next-button handler reads it null-safely.
     */
    private var listener: WizardHost? = null
    /**
     * Filled in onViewCreated and read by showCountryDialog. Names are added only if absent, so
     * running onViewCreated again does not duplicate entries.
     */
    @JvmField var countries: ArrayList<String> = arrayListOf()
    /**
     * Maps a displayed country name to its ISO code; the first locale that yields a name decides
     * its code.
     */
    private var countryCodes: HashMap<String, String> = hashMapOf()

    companion object {

        // The dialog is shown only while the fragment has an activity. Each pick is forwarded with
        // its dialog, index and text to a CountryPickedAction built for this fragment.
        fun showCountryDialog(fragment: CountryFragment) {
            fragment.activity?.also {
                MaterialDialog(it).show {

                    val countries = fragment.countries

                    val countryPickedAction = CountryPickedAction(fragment)

                    listItemsSingleChoice(
                        items = countries,
                        selection = { dialog, index, text -> countryPickedAction.invoke(dialog, index, text) }
                    )

                    positiveButton(res = R.string.wizard_country_choose_btn)
                }
            }
        }
    }

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the hosting activity does not implement
        // WizardHost.
        listener = context as WizardHost
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wizard_country_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countryET = requireView().findViewById<TextInputEditText>(ViewIds.country_et)

        // No keyboard input; tapping the field opens the country dialog
        countryET.inputType = InputType.TYPE_NULL
        countryET.setShowSoftInputOnFocus(false)

        // Request focus for the EditText
        requireView().findViewById<TextInputEditText>(ViewIds.country_et).requestFocus()

        requireView().findViewById<TextInputEditText>(ViewIds.country_et).setOnClickListener {
            showCountryDialog(this)
        }

        // If the field text matches no key in countryCodes, for example when it is blank, onAnswer
        // receives null.
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).setOnClickListener {
            // The answer is the chosen country's ISO code, which Profile shows under the country's name.
            listener?.wizardPresenter?.onAnswer(countryCodes[requireView().findViewById<TextInputEditText>(ViewIds.country_et)!!.text.toString()])
        }

        // Detection first uses the network country ISO, upper-cased, for example "de" becomes
        // "DE", and treats a blank value as missing. Any exception is logged and also treated as
        // missing. Then it falls back to the country of the first configured locale, using the
        // locales list on Android N and later and the single locale before.
        val defaultLocaleCountryIso = try {
            (activity?.getSystemService(TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso.toUpperCase(
                Locale.getDefault()
            ).takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context?.resources?.configuration?.locales?.get(
            0
        )?.country else context?.resources?.configuration?.locale?.country

        // Many locales share one country, for example several languages in the same region, so
        // repeated names are skipped. Locales without a country have an empty display name and are
        // skipped too.
        val deviceCountries = Locale.getAvailableLocales()
        // Pre-populate a list with the countries from the current device
        deviceCountries.forEach {
            val countryVal = it.displayCountry
            val countryCode = it.country
            if (countryVal.trim().isNotEmpty() && !(countries.contains(countryVal))) {
                countries.add(countryVal)
                countryCodes[countryVal] = countryCode
            }
            // Pre-fill the field with the detected country
            defaultLocaleCountryIso?.also { defaultLocale ->
                if (countryCode == defaultLocale)
                    requireView().findViewById<TextInputEditText>(
                        ViewIds.country_et
                    ).setText(countryVal)
            }
        }

        // Sorting happens after collection, so dialog indexes follow this sorted order while the
        // name-to-code map is unaffected.
        countries.sortWith(String.CASE_INSENSITIVE_ORDER)

        // This is evaluated once here: if no country was detected, the button starts disabled.
        requireView().findViewById<ImageButton>(
            ViewIds.nextQuestion_btn
        ).isEnabled = !(requireView().findViewById<TextInputEditText>(
            ViewIds.country_et
        ).text.isNullOrBlank())
    }
}
