package com.my365.constrant
