package com.brirotra.abvcompany;

/**
 * Service addresses as static fields, shared by every class that reads them.
 */
public class Constant {

    public static String HOME_URL = "https://app.menuhost.example/home.aspx";

    public static String BASE_URL = "https://app.menuhost.example/menu.asmx";
}
