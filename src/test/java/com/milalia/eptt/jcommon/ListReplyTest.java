package com.milalia.eptt.jcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;

import org.junit.Test;

/** Lists from the list web service, read by the engine's parser and looked up as the list code does. */
public class ListReplyTest {

    @Test
    public void groupsAreFoundByGidChannelContactAndServerOrder() {
        String reply = "{\"success\":{\"version\":7,\"entries\":["
                + "{\"id\":30,\"name\":\"Yard\",\"channelNumber\":2},"
                + "{\"id\":10,\"name\":\"COCL5\",\"uid\":5},"
                + "{\"id\":20,\"name\":\"alpha\",\"channelNumber\":1}]}}";
        GroupList groups = (GroupList) new RealJsonParser().parseListResponse(reply, 1);
        // As the list cache does once the group list has loaded.
        groups.updateGroupTypes();
        groups.sort();

        assertEquals(7, groups.version);
        assertEquals("alpha", groups.entries[0].name);
        assertEquals("Yard", groups.getEntryByGid(30).name);
        assertEquals(20, groups.getEntryByChannel(1).id);
        assertEquals(2, groups.getMaxChannelNumber());
        assertEquals(10, groups.getEntryByUid(5).id);
        // Presences come in the server's order, which sorting does not change.
        assertEquals(30, groups.getEntryByServerIndex(0).id);
        assertNull(groups.getEntryByGid(99));
    }

    @Test
    public void contactsAreFoundByNameAndPositionAndFailuresAreKept() {
        RealJsonParser parser = new RealJsonParser();
        ContactList contacts = (ContactList) parser.parseListResponse(
                "{\"success\":{\"version\":3,\"entries\":[{\"id\":5,\"username\":\"Bob\"},{\"id\":8,\"username\":\"carol\"}]}}", 0);
        assertEquals(8, contacts.getEntry("CAROL").id);
        assertEquals(1, contacts.getIndex(8));
        assertEquals("Bob", contacts.getEntry(0).username);
        assertEquals(-1, contacts.getIndex(42));

        assertNull(parser.parseListResponse("{\"failure\":{\"code\":2}}", 0));
        assertEquals(2, parser.getLastError().code);
        assertTrue(contacts.getEntryByUid(5) != null);
    }
}
