/*
 * Lets callers ask an implementation to play an ad.
 */
package com.cyrarix.moonrise.Interfaces;

public interface AdActionResolver {
    void playAd();
}
