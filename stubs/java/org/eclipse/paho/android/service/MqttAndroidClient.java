// Stand-in for the Paho Android service client (org.eclipse.paho.android.service): only the members the app calls.
// It runs the served Paho MQTT client (MqttAsyncClient) directly and hands every callback to the main thread.
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/** An MQTT client for an app: connect, subscribe, publish and disconnect, with callbacks on the main thread. */
public class MqttAndroidClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String serverURI;
    private final String clientId;
    private MqttAsyncClient client;
    private MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.context = context;
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    public String getServerURI() {
        return serverURI;
    }

    public String getClientId() {
        return clientId;
    }

    private synchronized MqttAsyncClient client() throws MqttException {
        if (client == null) {
            // The service-backed library keeps in-flight messages in file persistence in app
            // storage by default, but this stub holds them in memory, so they are lost when the
            // process ends.
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(final boolean reconnect, final String serverURI) {
                    final MqttCallback target = callback;
                    if (target instanceof MqttCallbackExtended) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                ((MqttCallbackExtended) target).connectComplete(reconnect, serverURI);
                            }
                        });
                    }
                }

                @Override
                public void connectionLost(final Throwable cause) {
                    final MqttCallback target = callback;
                    if (target != null) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                target.connectionLost(cause);
                            }
                        });
                    }
                }

                @Override
                public void messageArrived(final String topic, final MqttMessage message) {
                    final MqttCallback target = callback;
                    if (target != null) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    target.messageArrived(topic, message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public void deliveryComplete(final IMqttDeliveryToken token) {
                    final MqttCallback target = callback;
                    if (target != null) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                target.deliveryComplete(token);
                            }
                        });
                    }
                }
            });
        }
        return client;
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        MqttAsyncClient current = client;
        return current != null && current.isConnected();
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(userContext, callback);
        token.setDelegate(client().connect(options, userContext, token.completion()));
        return token;
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext, IMqttActionListener callback) throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(userContext, callback);
        token.setDelegate(client().publish(topic, message, userContext, token.completion()));
        return token;
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(userContext, callback);
        token.setDelegate(client().subscribe(topic, qos, userContext, token.completion()));
        return token;
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback) throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(userContext, callback);
        token.setDelegate(client().unsubscribe(topic, userContext, token.completion()));
        return token;
    }

    public IMqttToken disconnect() throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(null, null);
        token.setDelegate(client().disconnect(null, token.completion()));
        return token;
    }

    /** Frees the client once it is no longer used. */
    public synchronized void unregisterResources() {
        if (client != null && !client.isConnected()) {
            try {
                client.close();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            client = null;
        }
    }
}
