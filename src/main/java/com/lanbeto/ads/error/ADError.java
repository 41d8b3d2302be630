package com.lanbeto.ads.error;

/** Why an ad did not load: no fill, a network problem, or anything else (fatal: not retried). */
public enum ADError {
    NO_FIIL,
    NETWORK,
    FATAL
}
