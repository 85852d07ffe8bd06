package com.yanzhenjie.nohttp;

/**
 * Replacement (stubs/) for the not-served NoHttp client: the HTTP methods the app sends.
 */
public enum RequestMethod {
    GET,
    POST
}
