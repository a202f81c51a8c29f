/*
 * Subclass of JPush's JCommonService that adds nothing; all behaviour is inherited.
 */
package com.example.admin.flycenterpro.application;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {
}
