/*
 * Lists the Bluetooth devices already paired with the phone and returns the one tapped. The name
 * and address go back to the caller with RESULT_OK, and the screen then finishes. The list is read
 * once in onCreate, without any discovery scan. It is empty when the system has no Bluetooth
 * adapter, when Bluetooth is off, or when nothing is paired. Leaving via back or the up arrow
 * returns no device.
 */
package com.norvirex.norvirex.scorecard;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

import app.binding.BluetoothDeviceSelectBinding;

/**
 * Picks the LED scoreboard among the paired Bluetooth devices. Returns "extra_device_name" and
 * "extra_device_Address".
 */
public class BluetoothDeviceSelectActivity extends BaseActivity {
    /**
     * View binding for the activity's layout; it gives onCreate the RecyclerView without
     * findViewById.
     */
    public BluetoothDeviceSelectBinding binding;
    public BaseQuickAdapter<BluetoothDevice, BaseViewHolder> deviceAdapter;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BluetoothDeviceSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ArrayList<BluetoothDevice> devices = new ArrayList<>();
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        // Bonded devices are read only from an enabled adapter; otherwise the list below stays
        // empty.
        if (adapter != null && adapter.isEnabled() && adapter.getBondedDevices() != null) {
            devices.addAll(adapter.getBondedDevices());
        }
        // Reuses the player row layout: the device label goes into tvPlayerName and falls back to
        // the MAC address when the device has no name.
        deviceAdapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.raw_team_player, devices) {
            @SuppressLint("MissingPermission")
            @Override
            public void convert(BaseViewHolder helper, BluetoothDevice item) {
                helper.setText(R.id.tvPlayerName, item.getName() != null ? item.getName() : item.getAddress());
            }
        };
        binding.recyclerViewDevice.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewDevice.setAdapter(deviceAdapter);
        binding.recyclerViewDevice.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the adapter's data, which is the same list filled from the bonded
                // devices.
                BluetoothDevice device = deviceAdapter.getData().get(position);
                Intent intent = new Intent();
                // This extra can be null for an unnamed device, unlike the row label, which shows
                // the address instead.
                intent.putExtra("extra_device_name", device.getName());
                intent.putExtra("extra_device_Address", device.getAddress());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, so no result is set.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
