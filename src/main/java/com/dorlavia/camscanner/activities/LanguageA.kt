/*
 * Shows a searchable list of app languages and saves the one the user picks as the app locale
 * before moving on to the next screen. The language list is built from three string-array
 * resources and kept in two lists. searchlist is the full master copy, and dataList is what the
 * adapter shows. A text search narrows the shown rows; clearing the search restores them from
 * searchlist. Done saves the language code and name to Prefs and reopens the app in that locale.
 * When opened from the splash screen, back and cross instead store English defaults and continue,
 * so the user cannot return without a language being set.
 */
package com.dorlavia.camscanner.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.BuildConfig
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adapters.LanguageAdapter
import com.dorlavia.camscanner.databinding.ActivityLanguageBinding
import com.dorlavia.camscanner.listener.AdapterClickListener
import com.dorlavia.camscanner.models.LanguageDM
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.DelayedTextWatcher
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale

class LanguageA : AppCompatLocaleActivity() {

    /**
     * dataList is the list handed to LanguageAdapter; searchlist holds every loaded entry and
     * refills dataList when the search is cleared.
     */
    lateinit var binding: ActivityLanguageBinding
    lateinit var preferences: Preferences
    var adapter: LanguageAdapter? = null
    var whereFrom: String = ""
    var dataList = ArrayList<LanguageDM>()
    var searchlist = ArrayList<LanguageDM>()
    var selectedLanguage: LanguageDM? = null
    /**
     * Gate that lets only one row click through per 300 ms, so quick taps cannot mark two rows
     * selected.
     */
    var avoidMultipleSelection: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored locale is applied before the layout is inflated, so the layout's strings load
        // in that language.
        val langCode = Prefs.getString("app_language_code", "en")
        setLocale(langCode, this, this.javaClass, false)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_language)

        initControl()
        actionControl()
    }

    /**
     * Setup click and listener actions
     */
    private fun actionControl() {
        // OnCLick Listener for Back Button
        binding.ivBack.setOnClickListener(DebounceClickHandler {
            onBackPressed()
        })
        // OnCLick Listener for Cross
        binding.ivCross.setOnClickListener(DebounceClickHandler {
            onBackPressed()
        })
        binding.ivDone.setOnClickListener(DebounceClickHandler {

            if (selectedLanguage == null) {
                Utils.showToast(
                    binding.root.context, binding.root.context
                        .getString(R.string.must_select_atleast_one_country)
                )
            } else {
                applySelectedLanguage()
            }
        })

        // Typed text goes to applyAdapterFilter through DelayedTextWatcher, built with a delay of
        // 500.
        binding.etSearch.addTextChangedListener(DelayedTextWatcher(500) { string ->
            applyAdapterFilter(string)
        })

        // OnCLick Listener for clear searchTv
        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler {
            clearSearch(true)
        })

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard's Done key only hides the keyboard and keeps the typed filter,
                // unlike the clear icon.
                clearSearch(false)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Clear Search View
     */
    private fun clearSearch(isTextClear: Boolean = false) {

        if (isTextClear) binding.etSearch.setText("")
        binding.root.context?.let { with(Utils) { it.hideKeyboard(binding.etSearch) } }
        binding.etSearch.clearFocus()
    }

    /**
     * common function for set selected language
     */
    private fun applySelectedLanguage() {
        if (selectedLanguage != null) {
            // Name, code and the "language set" flag are written together; applyLanguageChange
            // then reads the code back from Prefs.
            Prefs.putString("app_language", selectedLanguage!!.languageName)
            Prefs.putString("app_language_code", selectedLanguage!!.languageCode)
            Prefs.putBoolean("key_is_language_set", true)
            if (whereFrom == "Splash") {
                // From the splash screen, the user goes to MainActivity only if the terms were
                // accepted for the current version name; otherwise TermOfUseActivity opens.
                applyLanguageChange(if (preferences.getAcceptTermOfUse(BuildConfig.VERSION_NAME)) MainActivity::class.java else TermOfUseActivity::class.java)
            } else {
                applyLanguageChange(MainActivity::class.java)
            }
        } else {
            Utils.showToast(
                binding.root.context, binding.root.context
                    .getString(R.string.must_select_atleast_one_country)
            )
        }
    }

    /**
     * apply the saved language and open the given activity
     */
    private fun applyLanguageChange(activityClass: Class<*>) {
        val langCode = Prefs.getString("app_language_code", "en")
        setLocale(langCode, this, activityClass, true)
    }

    /**
     * Initialize items and variables
     */
    private fun initControl() {
        preferences = Preferences()

        if (intent.hasExtra("whereFrom")) {
            // A null extra would become the text "null" here, which is treated the same as any
            // non-splash caller.
            whereFrom = intent.getStringExtra("whereFrom").toString()
        }
        if (whereFrom == "Splash") {
            binding.ivCross.visibility = View.VISIBLE
            binding.ivBack.visibility = View.GONE
        } else {
            binding.ivCross.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
        }
        setupAdapter()
    }

    /**
     * Configure LanguageAdapter
     */
    private fun setupAdapter() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context).apply {
                this.orientation = RecyclerView.VERTICAL
            }
        adapter = LanguageAdapter(dataList, object : AdapterClickListener {
            override fun onItemClick(position: Int, view: View) {
                // The scan finds the row that is already selected. If several are flagged, the
                // last one wins. Three cases follow: nothing was selected, the same row was tapped
                // again (nothing changes), or the old row is cleared and the new one is set.
                if (avoidMultipleSelection) {
                    selectedLanguage = dataList[position]
                    avoidMultipleSelection = false
                    var oldPosition = -1
                    for (languageDM in dataList) {
                        if (languageDM.selection) oldPosition = dataList.indexOf(languageDM)
                    }
                    if (oldPosition == -1) {
                        Log.d("DocumentScanner_", "No Old Position Found")
                        if (selectedLanguage != null) {
                            selectedLanguage?.selection = true
                            // selectedLanguage is the object already at this position, so this
                            // store keeps the same instance. updateSearchList then syncs the flags
                            // in the master list.
                            dataList[position] = selectedLanguage!!
                            updateSearchList(selectedLanguage!!)
                            adapter?.notifyItemChanged(position)
                        }
                    } else if (oldPosition == position) {
                        Log.d("DocumentScanner_", "Same Position Select")
                    } else {
                        val languageDMNew = dataList[oldPosition]
                        languageDMNew.selection = false
                        dataList[oldPosition] = languageDMNew
                        adapter?.notifyItemChanged(oldPosition)
                        if (selectedLanguage != null) {
                            selectedLanguage?.selection = true
                            dataList[position] = selectedLanguage!!
                            updateSearchList(selectedLanguage!!)
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }
                // The gate is reopened 300 ms after every click, including clicks that were
                // ignored.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    { avoidMultipleSelection = true },
                    300
                )
            }
        })
        binding.recyclerView.adapter = adapter
        // The first filter runs 200 ms later with the current search text. With empty text and an
        // empty searchlist, this is what loads the languages.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                applyAdapterFilter(binding.etSearch.text.toString())
            }, 200
        )
    }

    /**
     * Marks only the entry whose languageCode matches the new choice as selected and clears every
     * other entry in searchlist. Entries are matched by code, so an object from either list works.
     */
    private fun updateSearchList(updatedItem: LanguageDM) {

        for (languageDM: LanguageDM in searchlist) {
            if (languageDM.languageCode == updatedItem.languageCode) {
                languageDM.selection = true
                searchlist[searchlist.indexOf(languageDM)] = languageDM
            } else {
                languageDM.selection = false
                searchlist[searchlist.indexOf(languageDM)] = languageDM
            }
        }
    }

    private fun getDefaultLanguageCode(): String {
        // Get the current locale
        val currentLocale = Locale.getDefault()

        // Returns just the language part of the device locale, for example "en" for English (US).
        return currentLocale.language
    }

    //Get Language List, twist it, keep a reference of selectedLanguage and add to a new list
    private fun populateLanguagesData() {
        // Loading progressbar
        if (dataList.isEmpty()) binding.progressBar.visibility = View.VISIBLE
        dataList.clear()
        searchlist.clear()
        val languagesCodeList =
            binding.root.context.resources.getStringArray(R.array.app_language_code)
        val languageList = binding.root.context.resources.getStringArray(R.array.app_language)
        val flagList = binding.root.context.resources.getStringArray(R.array.app_language_flag)
        var defaultCode = getDefaultLanguageCode()
        // A saved language code overrides the device language when picking which entry starts
        // selected.
        val langCodeLocal = Prefs.getString("app_language_code", "")
        if (langCodeLocal.isNotEmpty()) {
            defaultCode = langCodeLocal
        }
        Log.d("DocumentScanner_", "defaultCode: $defaultCode")
        // The three arrays are read in parallel by index, so entry i's code, name and flag must
        // share the same position. If one array is shorter, the read throws, the catch swallows
        // it, and that entry is left out of both lists.
        for (i in languageList.indices) {
            try {
                var indexOld = 0
                val languageDM: LanguageDM?
                if (defaultCode == languagesCodeList[i]) {
                    languageDM =
                        LanguageDM(languagesCodeList[i], languageList[i], flagList[i], true)
                    dataList.add(languageDM)
                    // Both lists hold the same object, so flag changes through dataList also show
                    // in searchlist.
                    searchlist.add(languageDM)
                    indexOld = i
                } else {
                    languageDM =
                        LanguageDM(languagesCodeList[i], languageList[i], flagList[i], false)
                    dataList.add(languageDM)
                    searchlist.add(languageDM)
                }
                if (defaultCode == languagesCodeList[i]) {
                    // The entry matching the default code becomes the initial selection, so Done
                    // works without a tap, and the list scrolls to it.
                    selectedLanguage = dataList[indexOld]
                    scrollToItem(binding.recyclerView, indexOld)
                }
            } catch (e: Exception) {
            }
        }

        // Set no data found label and notify adapter
        updateNoDataListener()
    }

    fun scrollToItem(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    private fun applyAdapterFilter(words: String) {
        // Filtering is a case-insensitive substring match on the language name; for example, "en"
        // matches both "English" and "French".
        val searchText = words.lowercase(Locale.ROOT)
        if (!searchText.isEmpty()) {
            binding.ivCloseSearch.visibility = View.VISIBLE
            val filteredList = java.util.ArrayList<LanguageDM>()
            for (languageDM in searchlist) {
                val text: String = languageDM.languageName.lowercase(Locale.ROOT)
                if (text.contains(searchText)) {
                    filteredList.add(languageDM)
                }
            }
            // Only the adapter receives the filtered rows; dataList and searchlist stay unchanged
            // while a search is active.
            adapter?.filter(filteredList)
        } else {
            binding.ivCloseSearch.visibility = View.GONE
            if (searchlist.isEmpty()) {
                populateLanguagesData()
            } else {
                // An empty search restores every entry from searchlist into dataList in place,
                // keeping the adapter's list reference.
                dataList.clear()
                dataList.addAll(searchlist)
                adapter?.notifyDataSetChanged()
            }
        }
        updateNoDataListener()
    }

    /**
     * Update no Data label when dataList is empty
     */
    fun updateNoDataListener() {
        // Also ends the loading state started in populateLanguagesData, then shows the empty-state
        // view instead of the list when dataList has no entries.
        binding.progressBar.visibility = View.GONE
        if (dataList.isEmpty()) {
            binding.relativeHide.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.relativeHide.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }


    override fun onBackPressed() {
        // Back from the splash flow does not return to the splash screen; it stores English and
        // continues as if chosen.
        if (whereFrom == "Splash") {
            applyDefaultLanguage()
        } else {
            super.onBackPressed()
        }
    }

    private fun applyDefaultLanguage() {
        // Mirrors the keys written in applySelectedLanguage, with English ("en") as the fixed
        // choice.
        Prefs.putString("app_language", "English")
        Prefs.putString("app_language_code", "en")
        Prefs.putBoolean("key_is_language_set", true)

        if (preferences.getAcceptTermOfUse(BuildConfig.VERSION_NAME))
            applyLanguageChange(MainActivity::class.java)
        else applyLanguageChange(TermOfUseActivity::class.java)
    }
}
