package com.calnonex.bluetooth.pairing.app.auto.connect;

import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calnonex.bluetooth.pairing.app.auto.connect.printer.BTDeviceList;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Socket and stream are static, so a connection opened here outlives a single activity instance
 * and is shared by every instance.
 */
public class BluetoothPrintActivity extends AppCompatActivity {
    public EditText messageInput;
    public static BluetoothSocket socket;
    public static OutputStream outputStream;

    public final void printMessage() {
        try {
            // A fixed one-second pause runs on the calling thread before every print, including
            // the button click handler on the UI thread.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        try {
            outputStream = socket.getOutputStream();
            // The three bytes are written ahead of the text on every print, so each message starts
            // from the same print mode.
            outputStream.write(new byte[]{0x1B, 0x21, 0x00});  // Reset print mode
            String message = messageInput.getText().toString();
            // Text is encoded with the platform default charset, so which bytes the printer
            // receives depends on the device.
            outputStream.write(message.getBytes());
            // Three carriage returns follow the text, sent as single bytes.
            outputStream.write('\r');
            outputStream.write('\r');
            outputStream.write('\r');
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The result code is ignored; printing happens only if the device list left a socket
            // open.
            socket = BTDeviceList.socket;

            if (socket != null) {
                printMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_print);

        messageInput = findViewById(R.id.message);
        Button printBtn = findViewById(R.id.printButton);
        printBtn.setOnClickListener(view -> {
            if (socket == null) {
                Intent connectIntent = new Intent(getApplicationContext(), BTDeviceList.class);
                // The request code 8960 is not checked in onActivityResult, so any returning
                // result triggers the socket check.
                startActivityForResult(connectIntent, 8960);
            } else {
                OutputStream stream = null;
                try {
                    stream = socket.getOutputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If getOutputStream failed, the stream is set to null here, but printMessage
                // reads it again from the socket.
                outputStream = stream;
                printMessage();
            }
        });

        findViewById(R.id.back_press).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (socket != null) {
                // Only the socket is checked for null, so the stream must already have been set by
                // a print.
                outputStream.close();
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
