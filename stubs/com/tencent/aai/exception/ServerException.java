// Stand-in for the Tencent AAI server-side error; recognition is local (AAIClient), so none arise.
package com.tencent.aai.exception;

public class ServerException extends Exception {
}
