// Stand-in for the vendor library com.shulin.tools: its request header holder.
package com.shulin.tools.bean;

public class BaseHeader {
}
