/*
 * Hosts the three main pages (home, files, tools) in a ViewPager2 kept in step with a bottom
 * navigation bar, plus a side drawer whose entries open other screens, an email composer, a share
 * sheet or web pages. onCreate applies the stored language and inflates the layout through data
 * binding. It then runs initControl, which builds the pages and starts an update check, and
 * actionControl, which attaches the click handlers; both need binding to be set first. The update
 * check answers through onResult, and the back key either closes the drawer or hands over to
 * Utils.showRateUsDialouge.
 */
package com.dorlavia.camscanner.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adapters.ViewPagerAdapter
import com.dorlavia.camscanner.databinding.ActivityMainBinding
import com.dorlavia.camscanner.fragments.FilesFragment
import com.dorlavia.camscanner.fragments.HomeFragment
import com.dorlavia.camscanner.fragments.ToolsFragment
import com.dorlavia.camscanner.listener.OnAppUpdateCallback
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.UpdateAppUtil
import com.dorlavia.camscanner.utils.Utils
import com.pixplicity.easyprefs.library.Prefs

class MainActivity : AppCompatLocaleActivity(), OnAppUpdateCallback {

    /**
     * Set in onCreate before any other method reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Index i is the nav item for page i, so this order must match the addFrag order in
     * initControl: home 0, files 1, tools 2.
     */
    private val navIds = intArrayOf(R.id.navigation_home, R.id.navigation_files, R.id.navigation_tools)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever language it applies is in effect when the layout
        // is inflated; "en" is used when no code has been saved.
        setLocale(Prefs.getString("app_language_code", "en"), this, javaClass, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        initControl()
        actionControl()
    }

    private fun initControl() {
        val adapter = ViewPagerAdapter(this)
        adapter.addFrag(HomeFragment.newInstance())
        adapter.addFrag(FilesFragment.newInstance())
        adapter.addFrag(ToolsFragment.newInstance())
        binding.homeView.viewPager.adapter = adapter
        // With three pages a limit of 2 keeps every other page within range of the current one, so
        // all three fragments stay created while swiping.
        binding.homeView.viewPager.offscreenPageLimit = 2
        // Page to nav direction: swiping to page 2 checks navIds[2], the tools item. It is
        // registered before the setCurrentItem below, so that jump also moves the checked item.
        binding.homeView.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.homeView.bottomNavView.menu.findItem(navIds[position]).isChecked = true
            }
        })
        // One-shot request to open the files page; it is cleared first, so a later onCreate does
        // not jump again unless something sets it anew.
        if (Constant.viewFile) {
            Constant.viewFile = false
            // false skips the scroll animation.
            binding.homeView.viewPager.setCurrentItem(1, false)
        }
        // The premium entry is hidden for subscribers.
        binding.homeView.premium.visibility = if (Preferences().isSubScribed()) View.GONE else View.VISIBLE
        // Checked only when online; this activity is both the context and the OnAppUpdateCallback,
        // so the answer arrives in onResult.
        if (Utils.isNetworkAvailable(this)) {
            UpdateAppUtil.checkAppNewUpdate(this, this)
        }
    }

    private fun actionControl() {
        // Nav to page direction: tapping the files item gives indexOf = 1 and shows page 1;
        // returning true lets the bar mark the item as selected.
        binding.homeView.bottomNavView.setOnItemSelectedListener { item ->
            binding.homeView.viewPager.currentItem = navIds.indexOf(item.itemId)
            true
        }
        binding.homeView.drawerIcon.setOnClickListener(DebounceClickHandler {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        })
        binding.homeView.premium.setOnClickListener(DebounceClickHandler {
            startActivity(Intent(this, InAppPurchaseActivity::class.java))
        })
        binding.navLanguage.setOnClickListener(DebounceClickHandler {
            closeDrawer()
            startActivity(Intent(this, LanguageA::class.java))
        })
        binding.navSupport.setOnClickListener(DebounceClickHandler {
            closeDrawer()
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; recipient
            // and subject travel as extras.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            startActivity(Intent.createChooser(intent, "Email via..."))
        })
        binding.navRating.setOnClickListener(DebounceClickHandler {
            closeDrawer()
            Utils.showRateUsDialouge(this, binding.drawerLayout)
        })
        binding.navPrivacy.setOnClickListener(DebounceClickHandler {
            closeDrawer()
            openUrl(getString(R.string.privacy_policy_url))
        })
        binding.navShare.setOnClickListener(DebounceClickHandler {
            closeDrawer()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // The shared text is the app's store listing URL, built from packageName.
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        })
        binding.navMoreApps.setOnClickListener(DebounceClickHandler {
            closeDrawer()
            openUrl("https://play.google.com/store/apps/developer?id=Dorlavia")
        })
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW for
     * this URL.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Nothing happens when no update is available. Otherwise the update screen receives the
     * version under "appVersion", and a forced update also finishes this activity so back cannot
     * return here.
     */
    override fun onResult(version: String, isForceUpdate: Boolean, isUpdateAvailable: Boolean) {
        if (isUpdateAvailable) {
            startActivity(Intent(this, AppUpdateA::class.java).putExtra("appVersion", version))
            if (isForceUpdate) {
                finish()
            }
        }
    }

    /**
     * super is not called, so back never finishes the activity from here: an open drawer is
     * closed, otherwise the rate-us helper takes over.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            Utils.showRateUsDialouge(this, binding.drawerLayout)
        }
    }
}
