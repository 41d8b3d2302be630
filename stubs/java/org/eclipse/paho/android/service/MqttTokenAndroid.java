// Stand-in for the Paho Android service client (org.eclipse.paho.android.service): only the members the app calls.
// It runs the served Paho MQTT client (MqttAsyncClient) directly and hands every callback to the main thread.
package org.eclipse.paho.android.service;

import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

/** The token of one client action; its action listener is told on the main thread, even when set after completion. */
class MqttTokenAndroid implements IMqttDeliveryToken {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private IMqttToken delegate;
    private IMqttActionListener listener;
    private Object userContext;
    private boolean complete;
    private Throwable failure;

    MqttTokenAndroid(Object userContext, IMqttActionListener listener) {
        this.userContext = userContext;
        this.listener = listener;
    }

    void setDelegate(IMqttToken delegate) {
        this.delegate = delegate;
    }

    /** The listener handed to the Paho client. */
    IMqttActionListener completion() {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                finish(null);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                finish(exception != null ? exception : new MqttException(MqttException.REASON_CODE_CLIENT_EXCEPTION));
            }
        };
    }

    private synchronized void finish(Throwable exception) {
        complete = true;
        failure = exception;
        tell(listener);
    }

    private void tell(final IMqttActionListener target) {
        if (target == null) {
            return;
        }
        final Throwable exception = failure;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    target.onSuccess(MqttTokenAndroid.this);
                } else {
                    target.onFailure(MqttTokenAndroid.this, exception);
                }
            }
        });
    }

    @Override
    public synchronized void setActionCallback(IMqttActionListener listener) {
        this.listener = listener;
        if (complete) {
            tell(listener);
        }
    }

    @Override
    public IMqttActionListener getActionCallback() {
        return listener;
    }

    @Override
    public void waitForCompletion() throws MqttException {
        if (delegate != null) {
            delegate.waitForCompletion();
        }
    }

    @Override
    public void waitForCompletion(long timeout) throws MqttException {
        if (delegate != null) {
            delegate.waitForCompletion(timeout);
        }
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized MqttException getException() {
        if (failure instanceof MqttException) {
            return (MqttException) failure;
        }
        return failure == null ? null : new MqttException(failure);
    }

    @Override
    public IMqttAsyncClient getClient() {
        // In the library this returns the MqttAndroidClient itself, but here it gives the
        // underlying MqttAsyncClient, because this stub's MqttAndroidClient is not an
        // IMqttAsyncClient.
        return delegate != null ? delegate.getClient() : null;
    }

    @Override
    public String[] getTopics() {
        return delegate != null ? delegate.getTopics() : null;
    }

    @Override
    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

    @Override
    public Object getUserContext() {
        return userContext;
    }

    @Override
    public int getMessageId() {
        return delegate != null ? delegate.getMessageId() : 0;
    }

    @Override
    public int[] getGrantedQos() {
        return delegate != null ? delegate.getGrantedQos() : null;
    }

    @Override
    public boolean getSessionPresent() {
        return delegate != null && delegate.getSessionPresent();
    }

    @Override
    public MqttWireMessage getResponse() {
        return delegate != null ? delegate.getResponse() : null;
    }

    @Override
    public MqttMessage getMessage() throws MqttException {
        return delegate instanceof IMqttDeliveryToken ? ((IMqttDeliveryToken) delegate).getMessage() : null;
    }
}
