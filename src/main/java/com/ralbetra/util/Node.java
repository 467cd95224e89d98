/*
 * Public-field record for one parsed entry; the constructor marks it unset with serial -1, depth 0
 * and blank text fields.
 */
package com.ralbetra.util;

public class Node {
	public int serial;//标识xml文件的第i行。
	public String name;      //标记每小行
	public String value;     //标记每小行对应的item的value
	public int depth;        //标记每小行在整个章节中的深度
	public String nodeName;  //标记小行中的标记名称
	public String nodeType;  //小行的类型，关联item属性值
	
	public Node(){
		serial=-1;
		name="";
		value="";
		depth=0;
		nodeName="";
		nodeType="";
	}
}
