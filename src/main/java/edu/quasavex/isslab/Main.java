/*
 * Publishes a message file's bytes through an MQTTHandler eleven times, printing each send result,
 * then disconnects; four arguments select the file and broker credentials, otherwise built-in
 * defaults are used.
 */
package edu.quasavex.isslab;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Main {
    public static void main(String[] args) {
        MQTTHandler mqtt;
        String msgFile;
        // Expected arguments: message file, broker URL, username, password
        if (args.length == 4) {
            mqtt = new MQTTHandler(args[1], args[2], args[3]);
            msgFile = args[0];
        } else {
            System.out.println("No arguments passed. Using default values");
            mqtt = new MQTTHandler("tcp://m12.cloudmqtt.com:16013", "YOUR_USERNAME", "YOUR_PASSWORD");
            msgFile = "Message.txt";
        }
        // The connection opens before the file check, so a missing file still connects and then
        // disconnects.
        mqtt.connect();

        Path path = Paths.get(msgFile);

        if (!Files.exists(path)) {
            System.out.println("File Not Found");
        } else {
            try {
                // The inclusive bound runs eleven sends (0 through 10), rereading the file each
                // time.
                for (int i = 0; i <= 10; i++) {
                    System.out.println(mqtt.send(Files.readAllBytes(path)));
                }
            } catch (IOException e) {
                // A read failure ends the remaining sends, but disconnect below still runs.
                e.printStackTrace();
            }

        }
        mqtt.disconnect();
    }
}
