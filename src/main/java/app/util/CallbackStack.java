/*
 * Collects callbacks on a Stack and runs them together. runAll calls i() on each one in push
 * order, bottom first, because iterating a Stack is not LIFO, and then empties it.
 */
package app.util;

import java.util.Stack;

public class CallbackStack {
    public Stack<com.alipay.sdk.m.y.e_2> callbacks ;

    public CallbackStack (){
        this.callbacks = new Stack<>();
    }

    public void runAll(){
        if(isEmpty()){
            return;
        }
        for (com.alipay.sdk.m.y.e_2 callback : callbacks) {
            callback.i();
        }
        callbacks.clear();
    }

    public void push(com.alipay.sdk.m.y.e_2 callback){
        this.callbacks.push(callback);
    }

    public boolean isEmpty(){
        return callbacks.isEmpty();
    }

    public com.alipay.sdk.m.y.e_2 pop(){
        return callbacks.pop();
    }
}
