/*
 * Feeds JSON replies to RealJsonParser.parseConfigurationFile, which fills the given Configuration
 * and returns either null or the failure it read. A full user configuration leaves the
 * Configuration valid. A reply holding only provisionInfo fills that field but leaves it invalid.
 * A failure reply returns its code and details and also becomes the parser's last error.
 */
package com.milalia.eptt.jcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.webservice.WebserviceFailureResponse;

import org.junit.Test;

/** The provisioning server's reply, read by the engine's JSON parser into a Configuration. */
public class ProvisioningReplyTest {

    @Test
    public void userConfigurationIsReadIntoConfiguration() {
        // callPriority carries use, show and version together, while headsetSoundProfile gives
        // only toneGain.use, so one nested value can be set on its own.
        String reply = "{\"userId\":42,\"username\":\"alice\",\"serverName\":\"ptt.example\",\"serverPort\":5060,"
                + "\"serverUrl\":\"https://ptt.example/ws\",\"listUrl\":\"https://ptt.example/list\","
                + "\"featureKeys\":[false,true,false,false,false,false,false,true],"
                + "\"callPriority\":{\"use\":1,\"show\":false,\"version\":3},"
                + "\"headsetSoundProfile\":{\"toneGain\":{\"use\":80}}}";
        RealJsonParser parser = new RealJsonParser();
        Configuration config = new Configuration();

        WebserviceFailureResponse.Failure failure = parser.parseConfigurationFile(config, reply);

        assertNull(failure);
        assertTrue(config.isValid(true));
        assertEquals(42, config.userId);
        assertEquals("ptt.example", config.serverName);
        assertEquals(5060, config.serverPort);
        // featureKeys is read by position: index 7 is the last of the eight flags and is true in
        // the reply.
        assertTrue(config.featureKeys[7]);
        assertEquals(1, config.callPriority.use);
        assertFalse(config.callPriority.show);
        assertEquals(80, config.headsetSoundProfile.toneGain.use);
        // Settings the reply leaves out keep their defaults.
        assertNotNull(config.defaultSoundProfile.playGrantTone);
    }

    @Test
    public void provisioningAndFailureRepliesAreTold() {
        RealJsonParser parser = new RealJsonParser();
        Configuration provision = new Configuration();
        assertNull(parser.parseConfigurationFile(provision,
                "{\"provisionInfo\":{\"configUrl\":\"https://ptt.example/config\",\"deviceToken\":\"t1\"}}"));
        // Parsing returned no failure, yet a reply with only provisionInfo is not a usable
        // configuration, so isValid stays false.
        assertFalse(provision.isValid());
        assertEquals("https://ptt.example/config", provision.provisionInfo.configUrl);

        WebserviceFailureResponse.Failure failure = parser.parseConfigurationFile(new Configuration(),
                "{\"failure\":{\"code\":\"2\",\"details\":{\"value\":\"unknown activation code\"}}}");
        // The code arrives as the JSON string "2" and comes back as the number 2.
        assertEquals(2, failure.code);
        assertEquals("unknown activation code", failure.details.value);
        assertEquals(2, parser.getLastError().code);
    }
}
