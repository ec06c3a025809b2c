/*
 * Callback that receives a background task's string result on completion.
 */
package com.brirotra.abvcompany;

public interface ResultData {
    void onPostDone(String result);
}
