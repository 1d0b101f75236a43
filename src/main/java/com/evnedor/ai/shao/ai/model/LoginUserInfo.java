package com.evnedor.ai.shao.ai.model;

import java.io.Serializable;

/**
 * The user of a LoginBean answer (no field of it is read).
 */
public class LoginUserInfo implements Serializable {
}
