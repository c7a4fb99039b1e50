package com.milalia.eptt.android.service;

import com.milalia.eptt.core.common.GroupList;

/**
 * The group list use case as the view models and screens hold it: the service core's current group
 * list. GroupActions is the one implementation.
 */
public interface MessagingController {
    GroupList getGroupList();
}
