/*
 * Wraps a Paho MQTT client that publishes byte payloads to the isslab topic. Call connect before
 * send or disconnect, since both use the client it creates.
 */
package edu.quasavex.isslab;

import org.eclipse.paho.client.mqttv3.*;

public class MQTTHandler {
    private final String brokerUrl;
    private final MqttConnectOptions options = new MqttConnectOptions();
    private MqttClient client;

    public MQTTHandler(String brokerUrl, String username, String password) {
        this.brokerUrl = brokerUrl;
        options.setUserName(username);
        // The password must be non-null, since it is converted to a char array here.
        options.setPassword(password.toCharArray());
    }

    public void connect() {
        try {
            // null: in-memory persistence
            client = new MqttClient(brokerUrl, MqttClient.generateClientId(), null);
            client.connect(options);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures come back as the exception message, not as a thrown exception.
     */
    public String send(byte[] msgContent) {
        try {
            // QoS 1 requests at-least-once delivery, and false means the broker does not retain
            // the message.
            client.publish("isslab", msgContent, 1, false);
            return "Message sent";
        } catch (MqttException e) {
            return e.getMessage();
        }
    }

    public void disconnect() {
        try {
            client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
