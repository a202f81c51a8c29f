/* Stand-in for AndroidPicker 1.5's County (cn.qqtheme.framework, not served by Maven Central): the
 * third level of the address picker. */
package cn.qqtheme.framework.entity;

public class County extends Area {
}
