// Stand-in for the Tencent AAI client-side error, passed to onFailure by AAIClient.
package com.tencent.aai.exception;

public class ClientException extends Exception {

    public ClientException(ClientExceptionType type) {
        super(type.name());
    }
}
