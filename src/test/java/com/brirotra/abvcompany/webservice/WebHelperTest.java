package com.brirotra.abvcompany.webservice;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirotra.abvcompany.AppHost;
import com.brirotra.abvcompany.Constant;

import menuservice.MenuService;

import org.junit.Test;

public class WebHelperTest {

    @Test
    public void soapCallReturnsTheRawReply() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl reports.
        MenuService service = new MenuService(AppHost.SAMPLE_DATA, 0);
        try {
            Constant.BASE_URL = service.baseUrl() + "/menu.asmx";
            String reply = new WebHelper().SoapCall("AppSetting");
            // The reply is the raw text, envelope included, not a parsed object.
            assertTrue(reply, reply.contains("<soap:Body><AppSettingResponse xmlns=\"http://tempuri.org/\"><AppSettingResult><AppSetting>"));
            assertTrue(reply, reply.contains("<actionbar>#00695C</actionbar>"));

            assertNull(new WebHelper().SoapCall("NoSuchOperation"));
        } finally {
            service.stop();
        }
        // Nothing listens there any more.
        assertNull(new WebHelper().SoapCall("AppSetting"));
    }
}
