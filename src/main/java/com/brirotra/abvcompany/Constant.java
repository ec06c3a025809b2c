package com.brirotra.abvcompany;

/**
 * Service addresses as static fields, shared by every class that reads them. The system property
 * abv.base.url points BASE_URL at another service, such as the stand-in in stubs/.
 */
public class Constant {

    public static String HOME_URL = "https://app.menuhost.example/home.aspx";

    public static String BASE_URL = System.getProperty("abv.base.url", "https://app.menuhost.example/menu.asmx");
}
