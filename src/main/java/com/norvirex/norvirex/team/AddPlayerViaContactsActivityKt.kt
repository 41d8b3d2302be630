/*
 * Shows the device contacts so the user can either pick one contact to return to the caller or
 * select several and send them to the server as team players. onCreate builds the view, checks
 * connectivity and requests READ_CONTACTS. Once contacts load, they fill the contacts field, which
 * backs both a ContactsAdapterKtV1 and the search filter. A tap either returns the tapped contact
 * (select mode) or toggles its selection, up to 16, and refreshes the name summary and the Add
 * button. Add serialises the selection and queues a request whose reply AddPlayerCallback handles
 * using this activity's adapter and team.
 */
package com.norvirex.norvirex.team

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.binding.ActivityAddPlayerViaContactsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.SyncContactsIntentService
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import logging.Logger
import com.deepakkumardk.kontactpickerlib.KontactPicker
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import java.util.Locale

class AddPlayerViaContactsActivityKt : BaseActivity() {
    private lateinit var binding: ActivityAddPlayerViaContactsBinding
    /**
     * Null until a non-empty contact list loads. It is public because AddPlayerCallback reads
     * selectedContacts for analytics.
     */
    var contactsAdapterKt: ContactsAdapterKtV1? = null
    /**
     * The full, unfiltered list. Searches filter this list, and an empty query puts it back in the
     * adapter.
     */
    var contacts: MutableList<MyContacts> = mutableListOf()
    /**
     * True when the caller passes extra_select_contact as true. It makes a tap return one contact
     * instead of toggling a multi-selection.
     */
    private var selectContact = false

    /**
     * Read from the "team_name" extra. Its pk_teamID is sent as team_id and logged by
     * AddPlayerCallback; if the team is missing, team_id is added as JSON null.
     */
    var team: Team? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPlayerViaContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Removes every period from the localized title. The select-mode title set below keeps its
        // periods.
        title = getString(R.string.add_player_from_contacts_or_link).replace(".", "")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupInitialState()
        setupListeners()
    }

    private fun setupInitialState() {
        val isConnected = AppUtils.isNetworkAvailable(this)
        if (!isConnected) {
            // When offline, contacts are requested only through the retry action passed to
            // setupRetryButton.
            setupRetryButton(R.id.layoutNoInternet, R.id.mainLayout) {
                requestContactsPermission()
            }
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            requestContactsPermission()
        }

        binding.edtSearch.hint = getString(R.string.quick_search)

        team = intent.getParcelableExtra("team_name")

        // Initialize Add button visibility
        binding.btnAddPlayer.visibility = View.GONE

        if (intent.hasExtra("extra_select_contact")) {
            selectContact = intent.getBooleanExtra("extra_select_contact", false)
            title = getString(R.string.select_from_contacts_or_link)
        }

    }

    private fun setupListeners() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Filtering runs after each edit, including the clear done by imgCross.
                filterContacts()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.recyclerViewContacts.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // position indexes the adapter's current data, which may be the filtered list
                // rather than contacts.
                val item = this@AddPlayerViaContactsActivityKt.contactsAdapterKt?.getItem(position)

                // A contact that fails the name check is refused in both modes.
                if (AppUtils.isValidName(item?.contactName)) {
                    if (selectContact) {
                        val intent = Intent()
                        intent.putExtra("Selected Contact", this@AddPlayerViaContactsActivityKt.contactsAdapterKt?.data?.get(position))
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        // The limit is tested before toggleSelection, so it counts the selection
                        // as it stood before this tap.
                        if ((this@AddPlayerViaContactsActivityKt.contactsAdapterKt?.selectedContacts
                                ?.size ?: 0) >= 16
                        ) {
                            // Reached only when 16 or more contacts are already selected; an
                            // already-selected item (isSelected true) may still be tapped so it can be
                            // deselected, but a new one is refused.
                            if (!item!!.isSelected) {
                                ToastUtils.showMessage(
                                    this@AddPlayerViaContactsActivityKt, "", getString(R.string.add_player_via_contact_maximum_err)
                                )
                                return
                            }
                        }
                        this@AddPlayerViaContactsActivityKt.contactsAdapterKt?.toggleSelection(position)

                        // Show the names of the selected contacts
                        if (this@AddPlayerViaContactsActivityKt.contactsAdapterKt?.selectedContacts
                                .isNullOrEmpty()
                        ) {
                            binding.tvSelectedContact.visibility = View.GONE
                        } else {
                            // Builds a comma-separated summary with no spaces; for example, Ann
                            // then Bob selected gives "Ann,Bob".
                            var text = ""
                            for (i in this@AddPlayerViaContactsActivityKt.contactsAdapterKt?.selectedContacts!!
                                .indices) {
                                val contacts =
                                    this@AddPlayerViaContactsActivityKt.contactsAdapterKt?.selectedContacts!![i]
                                text += if (text.isBlank()) {
                                    contacts.contactName
                                } else {
                                    "," + contacts.contactName
                                }
                            }
                           binding.tvSelectedContact.text=text
                            binding.tvSelectedContact.visibility = View.VISIBLE
                        }

                        // The button shows only while something is selected, so Add cannot be
                        // pressed before the adapter exists.
                        binding.btnAddPlayer.visibility =
                            if (this@AddPlayerViaContactsActivityKt.contactsAdapterKt?.selectedContacts
                                    .isNullOrEmpty()
                            ) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                    }
                } else {
                    ToastUtils.showMessage(this@AddPlayerViaContactsActivityKt, "", getString(R.string.error_please_valid_name))
                }
            }
        })

        binding.btnAddPlayer.setOnClickListener {
            addPlayersToTeam()
        }

        binding.imgCross.setOnClickListener {
            // Clearing the text fires afterTextChanged, which restores the full list and hides
            // this cross.
            binding.edtSearch.setText("")
            if (AppUtils.isEmptyString(binding.edtSearch.text.toString())) {
                AppUtils.hideKeyboard(this@AddPlayerViaContactsActivityKt, binding.edtSearch)
            }
        }

    }

    private fun loadContacts() {
        binding.progressBar.visibility = View.VISIBLE
        // Contacts arrive through the callback; showContacts runs there and also hides the
        // progress bar.
        KontactPicker.getAllKontacts(this@AddPlayerViaContactsActivityKt) {
            // Each load replaces the list instead of appending to it.
            contacts = it.toMutableList()
            showContacts()
        }
    }

    private fun filterContacts() {
        // Does nothing before the adapter exists, so text typed before loading is not applied
        // until the next edit.
        contactsAdapterKt?.let { adapter ->
            if (binding.edtSearch.text.toString().isNotEmpty()) {
                val filteredContacts = searchContacts(binding.edtSearch.text.toString())
                adapter.setNewData(filteredContacts)
                binding.imgCross.visibility = View.VISIBLE

            } else {
                adapter.setNewData(contacts)
                binding.imgCross.visibility = View.GONE

            }
        }
    }

    private fun searchContacts(query: String): List<MyContacts> {
        // Names match without regard to case, while numbers are matched against the lowercased
        // query as typed. Every contact must have a non-null name and number because of the !!.
        // For example, "an" matches "Ann" and "Dan", and "98" matches any number containing 98.
        val lowerCaseQuery = query.toLowerCase(Locale.ROOT)
        return contacts.filter {
            it.contactName!!.toLowerCase(Locale.ROOT).contains(lowerCaseQuery) || it.contactNumber!!
                .contains(lowerCaseQuery)
        }
    }

    private fun closeWithResult() {
        try {
            AppUtils.hideKeyboard(this@AddPlayerViaContactsActivityKt)
            // When isLastActivity reports true, SplashActivity is started before this screen
            // finishes.
            if (AppUtils.isLastActivity(this)) {
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
            }
            // Back and Up both return RESULT_OK with no data, unlike the success result from
            // AddPlayerCallback, which carries extras.
            setResult(Activity.RESULT_OK)
            AppUtils.finishActivity(this@AddPlayerViaContactsActivityKt)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * super.onBackPressed is not called; the screen finishes through closeWithResult instead.
     */
    override fun onBackPressed() {
        AppUtils.hideKeyboard(this@AddPlayerViaContactsActivityKt)
        closeWithResult()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeWithResult()
                true
            }

            R.id.action_update -> {
                // This reruns the permission check and reload. A non-empty reload builds a new
                // adapter, which discards the current selection.
                requestContactsPermission()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun requestContactsPermission() {
        // Below API 23, permissions are granted at install, so contacts load directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadContacts()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this@AddPlayerViaContactsActivityKt,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                loadContacts()
            } else {
                // Request code 102 is matched in onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS), 102
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            // This checks the permission state again rather than reading grantResults.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                loadContacts()
            } else {
                ToastUtils.showToast(this, getString(R.string.permission_not_granted))
            }
        }
    }

    private fun showContacts() {
        binding.progressBar.visibility = View.GONE
        Logger.debug("loadContacts --- ended")
        Logger.debug("set adapter -- ")
        // With an empty list the adapter stays as it was (null on the first load), and the empty
        // state is shown instead.
        if (contacts.isNotEmpty()) {
            // Each load builds a new adapter, so any earlier selection and filter are dropped; the
            // search text is not reapplied.
            contactsAdapterKt = ContactsAdapterKtV1(R.layout.raw_contacts, contacts)
            binding.recyclerViewContacts.adapter = contactsAdapterKt
            binding.recyclerViewContacts.visibility = View.VISIBLE
            binding.mainLayout.visibility = View.VISIBLE
            showEmptyState(false)
            binding.btnAddPlayer.visibility = View.GONE
            binding.tvSelectedContact.visibility = View.GONE
        } else {
            showEmptyState(true)
        }
    }

    /**
     * Passing false only hides the empty view; showContacts makes mainLayout visible itself.
     */
    private fun showEmptyState(show: Boolean) {
        if (!show) {
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.mainLayout.visibility = View.GONE
            binding.viewEmpty.tvDetail.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.contacts_blankstate)
            binding.viewEmpty.tvTitle.setText(R.string.contact_empty_msg)
            binding.viewEmpty.tvTitle.setTextColor(ContextCompat.getColor(this,
                R.color.dark_bold_text))
            binding.viewEmpty.tvTitle.setTextSize(20f)
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.text = getString(R.string.menu_refresh)
            // The refresh button reruns the same permission-and-load path as the toolbar action.
            binding.viewEmpty.btnAction.setOnClickListener { requestContactsPermission() }
        }

    }

    override fun onPause() {
        super.onPause()
        // Records in shared preferences whether SyncContactsIntentService is running at pause
        // time, storing true or false under is_required_send_notification.
        if (AppUtils.isServiceRunning(this, SyncContactsIntentService::class.java)) {
            Logger.info("Running")
            val session = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)!!
            session.putBoolean(
                "is_required_send_notification",
                true
            )
        } else {
            Logger.info("Service Stopped")
            val session = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)!!
            session.putBoolean(
                "is_required_send_notification",
                false
            )
        }
    }

    /**
     * Builds the body, shows a progress dialog, then queues the call. AddPlayerCallback dismisses
     * the dialog and, on success, sets the result and finishes this activity.
     */
    private fun addPlayersToTeam() {
        val json = buildPlayersJson()
        Logger.debug("PLAYER IDS $json")
        val dialog = AppUtils.showProgressDialog(this@AddPlayerViaContactsActivityKt, true)
        // The device id and access token are sent alongside the JSON body.
        val reqScoreUpdate = NorviRex.apiService.addPlayersFromContacts(
            AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), json
        )
        ApiClient.enqueue("add_player_to_team", reqScoreUpdate, AddPlayerCallback(dialog,this))
    }

    /**
     * Produces a body like {"team_id":7,"players":[{"mobile":"98...","name":"Ann"}]}, with players
     * in selectedContacts order. It needs a non-null adapter because of the !!.
     */
    private fun buildPlayersJson(): JsonObject {
        val jsonObj = JsonObject().apply {
            addProperty("team_id", team?.pk_teamID)
        }
        val jsonPlayers = JsonArray()
        for (i in contactsAdapterKt?.selectedContacts!!.indices) {
            val player = JsonObject().apply {
                addProperty("mobile", contactsAdapterKt?.selectedContacts!![i].contactNumber)
                addProperty("name", contactsAdapterKt?.selectedContacts!![i].contactName)
            }
            jsonPlayers.add(player)
        }
        jsonObj.add("players", jsonPlayers)

        return jsonObj
    }




    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
