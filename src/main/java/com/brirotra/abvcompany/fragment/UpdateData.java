/*
 * Declares one no-argument callback, onDrawerListUpdate, for implementers.
 */
package com.brirotra.abvcompany.fragment;

public interface UpdateData
{
    public void onDrawerListUpdate();
}
