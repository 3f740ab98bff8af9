/*
 * Checks how ItemResponseBase.parse splits a response envelope. The cn field is required, and
 * message may be null. The data field lands in data, dataArray or dataString depending on its JSON
 * kind. An object payload also exposes its list as dataArray, an array leaves data an empty
 * object, a scalar sets only dataString, and a missing data gives two empty payloads.
 */
package cn.vallario.app.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONException;
import org.junit.Test;

public class ItemResponseBaseTest {

    @Test
    public void objectPayloadExposesItsList() throws JSONException {
        ItemResponseBase item = ItemResponseBase.parse(
                "{\"cn\":0,\"message\":\"ok\",\"data\":{\"total\":2,\"list\":[{\"id\":1},{\"id\":2}]}}");
        assertEquals(0, item.cn);
        assertEquals("ok", item.message);
        assertEquals(2, item.data.getInt("total"));
        assertEquals(2, item.dataArray.length());
    }

    @Test
    public void arrayPayloadFillsDataArrayAndAnEmptyObject() throws JSONException {
        // The top-level array becomes dataArray; data is an empty object rather than null.
        ItemResponseBase item = ItemResponseBase.parse("{\"cn\":0,\"data\":[1,2,3]}");
        assertEquals(3, item.dataArray.length());
        assertEquals(0, item.data.length());
    }

    @Test
    public void scalarPayloadFillsOnlyDataString() throws JSONException {
        // A string payload leaves both the object and the array null, so callers must check before
        // using them.
        ItemResponseBase item = ItemResponseBase.parse("{\"cn\":0,\"data\":\"token\"}");
        assertEquals("token", item.dataString);
        assertNull(item.data);
        assertNull(item.dataArray);
    }

    @Test
    public void missingDataGivesEmptyPayloads() throws JSONException {
        // No data at all: both payloads are empty, not null.
        ItemResponseBase item = ItemResponseBase.parse("{\"cn\":1,\"message\":\"fail\"}");
        assertEquals(1, item.cn);
        assertEquals(0, item.data.length());
        assertEquals(0, item.dataArray.length());
    }

    @Test(expected = JSONException.class)
    public void missingCnFailsTheParse() throws JSONException {
        // cn is required; without it the parse throws instead of returning a default.
        ItemResponseBase.parse("{\"message\":\"x\"}");
    }

    @Test
    public void aNullMessageIsNoText() throws JSONException {
        ItemResponseBase item = ItemResponseBase.parse("{\"cn\":1,\"message\":null}");
        assertNull(item.message);
    }
}
