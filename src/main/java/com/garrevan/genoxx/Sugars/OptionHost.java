/*
 * Keeps three host strings in one Sugar ORM record. Nothing here picks one of host_prod, host_dev
 * and host, or keeps host equal to either of the others; the class only stores and returns them.
 */
package com.garrevan.genoxx.Sugars;

import com.orm.SugarRecord;

public class OptionHost  extends SugarRecord<OptionHost>{

    String host_prod;
    String host_dev;
    String host;

    public OptionHost(){}

    public OptionHost(String host_prod, String host_dev, String host) {
        this.host_prod = host_prod;
        this.host_dev = host_dev;
        this.host = host;
    }

    public String getHost_prod() {
        return host_prod;
    }

    public void setHost_prod(String host_prod) {
        this.host_prod = host_prod;
    }

    public String getHost_dev() {
        return host_dev;
    }

    public void setHost_dev(String host_dev) {
        this.host_dev = host_dev;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
