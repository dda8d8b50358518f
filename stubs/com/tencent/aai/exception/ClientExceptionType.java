// Stand-in for the Tencent AAI client error types (the ones the app's audio source raises).
package com.tencent.aai.exception;

public enum ClientExceptionType {
    AUDIO_RECORD_INIT_FAILED,
    AUDIO_RECORD_START_FAILED,
    AUDIO_RECORD_MULTIPLE_START
}
