package com.ralvinia.home.features.learning.parentcontent
